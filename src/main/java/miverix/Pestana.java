package miverix;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicButtonUI;

import utilidades.MyHandCursor;

/**
 * Pestana es la clase que reemplaza a las pestanas del jtabbedpane
 */
public class Pestana extends JPanel implements ActionListener{
    /* El jtabbedpane donde se agregan las pestanas */
    private final JTabbedPane panelContenedor;
    /* El label que contendra el icono */
    private JLabel labelIcono;
    /* La etiqueta que contendra el texto */
    private JLabel contenido;
    /* El boton para cerrar la pestana */
    private JButton botonCerrar;

    /**
     * El unico constructor con parametro donde se envia el jtabbedpane
     * @param panelContenedor el JTabbedPane donde se agrega esta pestana
     */
    public Pestana(JTabbedPane panelContenedor) {

        /* Aqui se especifica que se usara un FlowLayout */
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));

        /* Guardar la referencia al jtabbedpane */
        this.panelContenedor = panelContenedor;

        /* Indicar si el componente se pintara totalmente,
         * en este caso no se pinta el fondo del JPanel*/
        setOpaque(false);

        /* Setear el label con el icono */
        labelIcono=new JLabel();
        // The leading slash resolves the path from the classpath root. If the image is absent,
        // getResource returns null and the icon cannot be built.
        labelIcono.setIcon(new ImageIcon(getClass().getResource("/resource/documento_mini.png")));

        /* Setear la etiqueta con la redireccion que devuelve el titulo de la pestana */
        contenido=new JLabel() {
            // getText is overridden so the label always shows the tab's current title, even after
            // setTitleAt, without having to copy the text here.
            @Override
            public String getText(){
                // The index is looked up on every paint because tabs can be added, removed or
                // moved after this panel is created.
                int i=panelContenedor.indexOfTabComponent(Pestana.this);

                if(i!= -1)
                    return panelContenedor.getTitleAt(i);
                // This gives -1 until the panel is installed with setTabComponentAt, or after the
                // tab is removed; the label then shows no text.
                return null;
            }
        };

        /* Agregar la etiqueta con el icono al jpanel */
        add(labelIcono);

        /* Agregar un borde vacio de 5 px a la derecha del icono */
        labelIcono.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));

       /* Agregar la etiqueta con el titulo de la pestana */
        add(contenido);

        /* Agregar un borde vacio de 5px a la derecha del titulo */
        contenido.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));

        /* Asignar propiedades al boton para cerrar la pestana */
        botonCerrar=new JButton();

        /* El icono del boton */
        botonCerrar.setIcon(new ImageIcon(getClass().getResource("/resource/close_mini.png")));

        /* El tamano del boton */
        int size=20;
        // A fixed 20x20 size keeps the close button from changing the tab height.
        botonCerrar.setPreferredSize(new Dimension(size, size));

        /* EL texto de ayuda del boton */
        botonCerrar.setToolTipText("Cerrar esta pestaña");

        /* Asignar un UI del boton sin la UI del look and feel
         * para desactivar los efectos */
        botonCerrar.setUI(new BasicButtonUI());

        /* Desactivar la pintura de toda el area con contenido del componente */
        botonCerrar.setContentAreaFilled(false);

        /* Desactivar la habilidad de un componente de grabar el foco */
        botonCerrar.setFocusable(false);

        /* Crear un borde hundido */
        botonCerrar.setBorder(BorderFactory.createEtchedBorder());

        /* Desactivar el pintado del BorderPainted */
        botonCerrar.setBorderPainted(false);

        /* Agregar el oyente de eventos del mouse */
        botonCerrar.addMouseListener(eventosRaton);
        
        /* Permitir al componente hacer el efecto de rollover */
        botonCerrar.setRolloverEnabled(true);
        
        /* Agregar el oyente de acciones - para que el usuario pueda presionar sobre el boton */
        botonCerrar.addActionListener(this);

        /* Setear el cursor del boton */
        botonCerrar.setCursor(MyHandCursor.getDefault());

        /* Agregar el boton al jpanel */
        add(botonCerrar);

        /* Setear un borde vacio en el componente con un ancho de 2px */
        setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
    }//fin del Pestaña(JTabbedPane panelContenedor)

    /* Esto eventos se cumplen para hacer el efecto de borde para el boton */
    private final static MouseListener eventosRaton = new MouseAdapter() {
        // The listener is one static instance shared by every tab, so it takes the button from the
        // event instead of a field.
        public void mouseEntered(MouseEvent e) {

	    /* Obtener el componente sobre el cual se produce el evento */
            Component c = e.getComponent();

	    /* Comprobar si c es una instancia de JButton */
	    if (c instanceof JButton) {

	        /* Castear c a JButton */
                JButton b = (JButton)c;

	        /* Pintar un borde en el boton */
	        b.setBorderPainted(true);
	    }//fin del if (c instanceof JButton)
	}//fin del public void mouseEntered(MouseEvent e)

        // This pairs with setBorderPainted(false) in the constructor, so the border shows only
        // while the pointer is over the button.
        public void mouseExited(MouseEvent e) {

	    /* Obtener el componente sobre el cual se produce el evento */
	    Component c = e.getComponent();

	    /* Comprobar si c es una instancia de JButton */
	    if (c instanceof JButton) {

	        /* Castear c a JButton */
	        JButton b = (JButton)c;
                
	        /* Quitar el borde del boton */
	        b.setBorderPainted(false);
	    }//fin del if (c instanceof JButton)
	}//fin del public void mouseExited(MouseEvent e)

    };//fin del MouseAdapter()

    /* Este metodo se llama cuando el usuario presiona el boton */
    public void actionPerformed(ActionEvent ev) {
        
        // Only botonCerrar registers this listener, but the source is checked in case others are
        // added.
        Object o=ev.getSource();

        if(o==botonCerrar){
           
            /* Devolver el indice de esta pestana en el contenedor */
            int i = panelContenedor.indexOfTabComponent(this);

            // The index is found again at click time since earlier tabs may have been closed; -1
            // means this tab is already gone.
            if(i!= -1){
               // This removes both the tab and its content component.
               panelContenedor.remove(i);
            }
        }//fin del if(o==botonCerrar)
    }//fin del actionPerformed(ActionEvent)
}//fin de la clase Pestaña
