package utilidades;

import java.awt.Cursor;

/**
 * La clase MyHandCursor es un Singleton que obtiene el cursor con forma de mano
 */
public class MyHandCursor extends Cursor{
    /* Esta instancia para que sea de tipo MyHandCursor */
    private static MyHandCursor c =new MyHandCursor();

    /* Se asigna el cursor con forma de mano */
    public MyHandCursor(){
        // The constructor is public, so more instances can still be created.
        super(Cursor.HAND_CURSOR);
    }

    /* Se retorna el Singleton */
    public static MyHandCursor getDefault(){
        // Always the same instance, created when the class loads.
        return c;
    }//fin del getDefault()
}//fin de la clase MyHandCursor
