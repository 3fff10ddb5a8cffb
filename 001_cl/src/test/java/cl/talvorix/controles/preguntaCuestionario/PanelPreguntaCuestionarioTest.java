package cl.talvorix.controles.preguntaCuestionario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Checks that a chosen option survives a save and restore. The number read from getClickEn after
 * clicks restores the same radio button on a fresh panel.
 */
class PanelPreguntaCuestionarioTest {

    @Test
    void laRespuestaGuardadaVuelveALaMismaOpcion() {
        PanelPreguntaCuestionario respondido = new PanelPreguntaCuestionario();
        respondido.setNotificacion(p -> { });
        respondido.getOpcion3().doClick();
        respondido.getOpcion5().doClick();
        // After clicking 3 and then 5, only the last click counts.
        assertEquals(5, respondido.getClickEn());

        PanelPreguntaCuestionario restaurado = new PanelPreguntaCuestionario();
        restaurado.setClickEn(respondido.getClickEn());
        assertTrue(restaurado.getOpcion5().isSelected());
        restaurado.setClickEn(3);
        assertTrue(restaurado.getOpcion3().isSelected());
    }
}
