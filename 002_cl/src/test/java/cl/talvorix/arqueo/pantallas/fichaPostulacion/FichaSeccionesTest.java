/*
 * Types a value into one question of each form section and then moves to another question. It
 * clears the entity manager, reloads the record and checks both the entity's fields and the text
 * the question panels show again. Each entry maps a question title to the private field holding
 * its control and to the text to type. campo reaches the text box through that field by
 * reflection.
 */
package cl.talvorix.arqueo.pantallas.fichaPostulacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class FichaSeccionesTest {

    /**
     * What the user types in a question of each section is saved on moving to another menu
     * question, and is still there when the record is reopened from the database.
     */
    @Test
    void cadaSeccionGuardaLoIngresadoYSigueAlReabrirElRegistro() throws Exception {
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        // LinkedHashMap keeps the order given, so questions are visited and typed in exactly this
        // sequence.
        Map<String, String[]> entradas = new LinkedHashMap<String, String[]>();
        // Text is converted on saving: "42" must come back as Integer 42 and "150" for Superficie
        // as 150.0.
        entradas.put("Identificador único nacional", new String[]{"correlativo", "42"});
        entradas.put("Rol de propiedad", new String[]{"cuadroTextoPreguntaPequena1", "1234-56"});
        entradas.put("Fuente y características", new String[]{"preguntaDesarrolloReducida1", "Carta IGM 1:50.000"});
        entradas.put("Superficie", new String[]{"cuadroTextoPreguntaPequena1", "150"});
        entradas.put("Suelo", new String[]{"preguntaDesarrolloReducida1", "Arenoso, pardo claro"});
        entradas.put("Observaciones evidencias muebles", new String[]{"preguntaDesarrolloReducida1", "Fragmentos cerámicos"});
        entradas.put("Tipo de alteración", new String[]{"preguntaDesarrolloReducida1", "Saqueo antiguo"});

        for (Map.Entry<String, String[]> e : entradas.entrySet()) {
            ProgramaEnPrueba.clic(e.getKey());
            JTextComponent campo = campo(e.getKey(), e.getValue()[0]);
            // Only setText, with no focus event, so the value must be saved by moving to the next
            // question in the menu.
            ProgramaEnPrueba.enEdt(() -> campo.setText(e.getValue()[1]));
        }
        // Leaves the last question so its value is saved as well.
        ProgramaEnPrueba.clic("Nombres");

        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // Clearing detaches the cached record, so find reads the saved values from the database.
        em.clear();
        EntidadArqueologica reabierta = em.find(EntidadArqueologica.class, ea.getIdEntidadArqueologica());
        // Opening the reloaded record makes the panels show its values on the clicks below.
        Arqueo.getInstancia().setRegistroInvestigacion(reabierta);

        assertEquals(Integer.valueOf(42), reabierta.getCorrelativoRegistro());
        assertEquals("1234-56", reabierta.getLocalizacion().getRolPropiedad());
        assertEquals("Carta IGM 1:50.000", reabierta.getObtencionCoordenadas().getFuenteYCaracteristicas());
        assertEquals(150.0, reabierta.getDescripcion().getSuperficieTotalSa(), 0.001);
        assertEquals("Arenoso, pardo claro", reabierta.getDescripcionAmbiental().getSuelo());
        assertEquals("Fragmentos cerámicos", reabierta.getEvidenciasCulturales().getObservacionesEvidenciasMuebles());
        assertEquals("Saqueo antiguo", reabierta.getConservacion().getObservacionTipoAlteracion());
        for (Map.Entry<String, String[]> e : entradas.entrySet()) {
            // Superficie is skipped here; its value was already checked on the entity as 150.0.
            if (e.getKey().equals("Superficie")) {
                continue;
            }
            ProgramaEnPrueba.clic(e.getKey());
            assertEquals(e.getValue()[1], campo(e.getKey(), e.getValue()[0]).getText(), e.getKey());
        }
    }

    /**
     * The text box of a question control (a private field of the panel).
     */
    static JTextComponent campo(String titulo, String nombreCampo) throws Exception {
        // Reads the named private field from the question's panel. Because setAccessible is used,
        // the name must match the declared field exactly.
        Object panel = ProgramaEnPrueba.nodo(titulo).getPantallaPregunta();
        java.lang.reflect.Field f = panel.getClass().getDeclaredField(nombreCampo);
        f.setAccessible(true);
        Object control = f.get(panel);
        // Tries getCuadroTexto, then getQuestionArea, and returns the first one the control has.
        // If it has neither, the field name is thrown.
        for (String getter : new String[]{"getCuadroTexto", "getQuestionArea"}) {
            try {
                return (JTextComponent) control.getClass().getMethod(getter).invoke(control);
            } catch (NoSuchMethodException e) {
                // another kind of control
            }
        }
        throw new IllegalArgumentException(nombreCampo);
    }
}
