package cl.talvorix.controles.mensajes;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DialogoSiNoTest {

    private DialogoSiNo abrir() {
        DialogoSiNo d = new DialogoSiNo(null, false, "Advertencia", "¿Está seguro que desea borrar el elemento seleccionado?");
        d.setVisible(true);
        return d;
    }

    @Test
    void siQuedaRegistradoYCierra() {
        DialogoSiNo d = abrir();

        DialogoSiNoCancelarTest.boton(d.getContentPane(), "Sí").doClick();

        assertTrue(d.isClickEnOpcionSi());
        assertFalse(d.isDisplayable());
    }

    @Test
    void noDejaSiEnFalsoYCierra() {
        DialogoSiNo d = abrir();

        DialogoSiNoCancelarTest.boton(d.getContentPane(), "No").doClick();

        assertFalse(d.isClickEnOpcionSi());
        assertFalse(d.isDisplayable());
    }

    @Test
    void cerrarLaVentanaNoEsSi() {
        DialogoSiNo d = abrir();

        d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING));

        assertFalse(d.isClickEnOpcionSi());
        assertFalse(d.isDisplayable());
    }
}
