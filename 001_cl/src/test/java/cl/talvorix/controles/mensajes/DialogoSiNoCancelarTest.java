package cl.talvorix.controles.mensajes;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class DialogoSiNoCancelarTest {

    static JButton boton(Container c, String texto) {
        for (Component hijo : c.getComponents()) {
            if (hijo instanceof JButton && texto.equals(((JButton) hijo).getText())) {
                return (JButton) hijo;
            }
            if (hijo instanceof Container) {
                JButton b = boton((Container) hijo, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private DialogoSiNoCancelar abrir() {
        DialogoSiNoCancelar d = new DialogoSiNoCancelar(null, false, "Salir", "¿Desea guardar antes de salir?");
        d.setVisible(true);
        return d;
    }

    @Test
    void siQuedaRegistradoYCierra() {
        DialogoSiNoCancelar d = abrir();

        boton(d.getContentPane(), "Sí").doClick();

        assertTrue(d.isClickEnOpcionSi());
        assertFalse(d.isClickEnOpcionNo());
        assertFalse(d.isDisplayable());
    }

    @Test
    void noQuedaRegistradoYCierra() {
        DialogoSiNoCancelar d = abrir();

        boton(d.getContentPane(), "No").doClick();

        assertFalse(d.isClickEnOpcionSi());
        assertTrue(d.isClickEnOpcionNo());
        assertFalse(d.isDisplayable());
    }

    @Test
    void cancelarNoEsNiSiNiNo() {
        DialogoSiNoCancelar d = abrir();

        boton(d.getContentPane(), "Cancelar").doClick();

        assertFalse(d.isClickEnOpcionSi());
        assertFalse(d.isClickEnOpcionNo());
        assertFalse(d.isDisplayable());
    }
}
