/*
 * Checks that the visually impaired edition, started through main, fits the search panel's
 * "Volver" button inside the window and shows the filter titles with enough contrast against their
 * background. It sets the edition on Ambiente by reflection, calls main, and polls for the visible
 * PantallaPrincipal. It then moves to the search state through ProgramaEnPrueba and waits for the
 * window to reach the accessible size before measuring.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.boton;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.buscar;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.cambiarA;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.enEdt;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.esperar;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The accessible edition started by main, as -Dsitus.accesibilidad=INCAPACIDAD_VISUAL does.
 * Needs a JVM of its own: the edition and the Swing options are process-wide.
 */
class EdicionAccesibleTest {

    @Test
    void laBusquedaCabeEnLaVentanaYSusFiltrosSeLeen() throws Exception {
        // The field is static, so it is written with a null target, and it is set before main
        // runs, taking the place of the system property.
        Field accesibilidad = Ambiente.class.getDeclaredField("tipoAccesibilidad");
        accesibilidad.setAccessible(true);
        accesibilidad.set(null, Ambiente.TIPO_ACCESIBILIDAD.INCAPACIDAD_VISUAL);
        PantallaPrincipal.main(new String[0]);
        // main creates Arqueo on the event thread, and a first start creates the database
        long fin = System.currentTimeMillis() + 120000;
        Window ventana;
        // Polls every 100 ms. If two minutes pass without the window, ventana stays null and the
        // test fails at the first use of p.
        while ((ventana = ProgramaEnPrueba.ventanaVisible(w -> w instanceof PantallaPrincipal)) == null
                && System.currentTimeMillis() < fin) {
            Thread.sleep(100);
        }
        PantallaPrincipal p = (PantallaPrincipal) ventana;

        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
        // Waits up to 20 seconds, so the layout check below runs at the accessible size.
        esperar(() -> p.getSize().equals(Programa.TAMANO_PRINCIPAL_INCAPACIDAD));
        JPanel busqueda = p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
        Container contenido = p.getContentPane();
        // validate lays the window out so the bounds are current. The button's bounds are
        // converted from its parent's coordinates to the content pane's: a button at (10, 600) in
        // a panel placed at (0, 80) becomes (10, 680).
        Rectangle volver = enEdt(() -> {
            p.validate();
            AbstractButton b = boton(busqueda, "Volver");
            return SwingUtilities.convertRectangle(b.getParent(), b.getBounds(), contenido);
        });
        // The whole button rectangle must lie within the content pane's size, measured from (0,
        // 0).
        assertTrue(new Rectangle(contenido.getSize()).contains(volver), volver + " fuera de " + contenido.getSize());

        JScrollPane filtros = buscar(busqueda, JScrollPane.class);
        int fondo = brillo(filtros.getViewport().getBackground());
        int titulo = brillo(buscar(filtros, JLabel.class).getForeground());
        // The mean brightness difference must exceed 128. A title of 255 on a background of 100
        // passes with 155, but on 140 it fails with 115.
        assertTrue(Math.abs(fondo - titulo) > 128, "título " + titulo + " sobre fondo " + fondo);
    }

    /**
     * Unweighted mean of red, green and blue with integer division, from 0 to 255. Alpha is
     * ignored.
     */
    private static int brillo(Color c) {
        return (c.getRed() + c.getGreen() + c.getBlue()) / 3;
    }
}
