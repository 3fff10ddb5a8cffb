package cl.talvorix.controles.mensajes;

import static cl.talvorix.controles.BuscarComponente.buscar;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/**
 * Checks that the Cancelar button of the yes/no/cancel dialog leaves both answers false and
 * disposes the dialog.
 */
class DialogoSiNoCancelarTest {

    @Test
    void cancelarNoEsNiSiNiNoYCierra() {
        DialogoSiNoCancelar d = new DialogoSiNoCancelar(null, false, "Salir", "¿Desea guardar antes de salir?");
        d.setVisible(true);

        buscar(d.getContentPane(), JButton.class, "Cancelar").doClick();

        assertFalse(d.isClickEnOpcionSi());
        assertFalse(d.isClickEnOpcionNo());
        // Not displayable means the dialog was disposed, not just hidden.
        assertFalse(d.isDisplayable());
    }
}
