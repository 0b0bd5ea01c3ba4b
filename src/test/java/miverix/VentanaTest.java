/*
 * Checks the main window's "Panel" menu options end to end: adding tabs, the close button on each
 * tab, Reset and the about dialog. Each test builds the window on the event thread, clicks menu
 * items found by their text, and then checks the window's tabbed pane. After each test every open
 * window is disposed so the next test starts clean.
 */
package miverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Test;

/**
 * Una prueba por cada trabajo del menu "Panel", a traves de la ventana principal
 */
public class VentanaTest {

    /**
     * Set inside an event-thread lambda, because a lambda cannot assign a local variable;
     * invokeAndWait finishes before it is read.
     */
    private Ventana ventana;

    @After
    public void cerrarVentanas() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // Without this, windows left by one test would still be found by the window scans in
            // later tests.
            for (Window w : Window.getWindows()) w.dispose();
        });
    }//fin del cerrarVentanas()

    /* Crear la ventana como lo hace el programa */
    private Ventana crear() throws Exception {
        EventQueue.invokeAndWait(() -> ventana = new Ventana());
        return ventana;
    }//fin del crear()

    /* Pulsar la opcion del menu "Panel" con ese texto */
    private void pulsar(String texto) throws Exception {
        EventQueue.invokeAndWait(() -> item(texto).doClick());
    }//fin del pulsar(String)

    /**
     * Searches only the first menu of the menu bar, comparing each item's exact text.
     */
    private JMenuItem item(String texto) {
        for (Component c : ventana.getJMenuBar().getMenu(0).getMenuComponents())
            if (c instanceof JMenuItem && texto.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
        // A missing option fails the test with a message naming the option, rather than with a
        // null pointer.
        throw new AssertionError("no hay opcion " + texto);
    }//fin del item(String)

    @Test
    public void mainMuestraLaVentana() throws Exception {
        Ventana.main(new String[0]);
        // The empty task runs only after the events already queued, so anything main scheduled on
        // the event thread has run before the frames are checked.
        EventQueue.invokeAndWait(() -> { });
        boolean visible = false;
        for (Frame f : Frame.getFrames())
            visible |= f instanceof Ventana && f.isVisible() && "JTabbedPane Personalizado".equals(f.getTitle());
        assertTrue(visible);
    }//fin del mainMuestraLaVentana()

    @Test
    public void agregarFichaPoneUnaPestanaPorFicha() throws Exception {
        JTabbedPane tabs = crear().getTabbedPrincipal();
        pulsar("Agregar ficha");
        pulsar("Agregar ficha");
        assertEquals(2, tabs.getTabCount());
        // With two tabs added, index 1 being selected means the newest tab is selected.
        assertEquals(1, tabs.getSelectedIndex());
        for (int i = 0; i < 2; i++) {
            assertEquals("Nuevo " + (i + 1), tabs.getTitleAt(i));
            Pestana p = (Pestana) tabs.getTabComponentAt(i);
            // Child 1 of each tab's header component is its label, which must match the tab's
            // title.
            assertEquals(tabs.getTitleAt(i), ((JLabel) p.getComponent(1)).getText());
        }
    }//fin del agregarFichaPoneUnaPestanaPorFicha()

    @Test
    public void botonCerrarQuitaSoloSuPestanaYMarcaElBorde() throws Exception {
        JTabbedPane tabs = crear().getTabbedPrincipal();
        pulsar("Agregar ficha");
        pulsar("Agregar ficha");
        pulsar("Agregar ficha");
        // Child 2 of the middle tab's header component is its close button.
        JButton cerrar = (JButton) ((Pestana) tabs.getTabComponentAt(1)).getComponent(2);
        EventQueue.invokeAndWait(() -> {
            // Entering the button must turn its border on, and leaving must turn it off.
            cerrar.dispatchEvent(new MouseEvent(cerrar, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
            assertTrue(cerrar.isBorderPainted());
            cerrar.dispatchEvent(new MouseEvent(cerrar, MouseEvent.MOUSE_EXITED, 0, 0, 30, 30, 0, false));
            assertFalse(cerrar.isBorderPainted());
            cerrar.doClick();
        });
        // Only "Nuevo 2" is removed, and the remaining tabs keep their numbers instead of being
        // renumbered.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Nuevo 1", tabs.getTitleAt(0));
        assertEquals("Nuevo 3", tabs.getTitleAt(1));
    }//fin del botonCerrarQuitaSoloSuPestanaYMarcaElBorde()

    @Test
    public void resetQuitaTodoYReiniciaLaCuenta() throws Exception {
        JTabbedPane tabs = crear().getTabbedPrincipal();
        // Reset on an empty pane must not fail.
        pulsar("Reset");
        pulsar("Agregar ficha");
        pulsar("Agregar ficha");
        pulsar("Reset");
        assertEquals(0, tabs.getTabCount());
        pulsar("Agregar ficha");
        // After Reset the title numbering starts again at 1.
        assertEquals("Nuevo 1", tabs.getTitleAt(0));
    }//fin del resetQuitaTodoYReiniciaLaCuenta()

    @Test
    public void acercaDeMuestraElDialogo() throws Exception {
        crear();
        // invokeLater leaves the test thread free to poll even if the click does not return while
        // the dialog is open; the loop tries 100 times at 50 ms each, about five seconds.
        EventQueue.invokeLater(() -> item("Acerca de...").doClick());
        JDialog dialogo = null;
        for (int t = 0; t < 100 && dialogo == null; t++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isVisible() && "About..".equals(((JDialog) w).getTitle())) dialogo = (JDialog) w;
        }
        assertNotNull(dialogo);
        // The dialog's first content component is taken to be its option pane, whose message text
        // is checked.
        JOptionPane panel = (JOptionPane) dialogo.getContentPane().getComponent(0);
        assertTrue(String.valueOf(panel.getMessage()).contains("JTabbedPane Personalizado"));
    }//fin del acercaDeMuestraElDialogo()
}//fin de la clase VentanaTest
