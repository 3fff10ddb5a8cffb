/*
 * Checks that opening a second record leaves the first record's transformation medium in place. On
 * the event thread the test picks the combo item whose description is "Sí" and types "Helmert"
 * into the panel's text area. It confirms that the first record's ObtencionCoordenadas holds the
 * value, then opens a new record and its panel and reads the first record again.
 */
package cl.talvorix.custom.paneles.obtencionCoordenadas;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;

import javax.swing.JComboBox;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class TransformacionDatumPreguntaTest {

    @Test
    void abrirOtroRegistroNoBorraElMedioDelAnterior() throws Exception {
        EntidadArqueologica primero = nuevoRegistro("Sitio arqueológico");
        TransformacionDatumPregunta p = panel(TransformacionDatumPregunta.class);
        enEdt(() -> {
            JComboBox<?> c = buscar(p, ComboGenericoPreguntaPequena.class).getCombobox();
            for (int i = 0; i < c.getItemCount(); i++) {
                // Items of other types are skipped and case is ignored; if several matched, the
                // last one would stay selected.
                if (c.getItemAt(i) instanceof TipoTransformacionDatum
                        && ((TipoTransformacionDatum) c.getItemAt(i)).getTipoTransformacionDatum().equalsIgnoreCase("Sí")) {
                    c.setSelectedIndex(i);
                }
            }
            buscar(p, JTextArea.class).setText("Helmert");
        });
        assertEquals("Helmert", primero.getObtencionCoordenadas().getMedioTransformacion());
        nuevoRegistro("Sitio arqueológico");
        panel(TransformacionDatumPregunta.class);
        assertEquals("Helmert", primero.getObtencionCoordenadas().getMedioTransformacion());
    }
}
