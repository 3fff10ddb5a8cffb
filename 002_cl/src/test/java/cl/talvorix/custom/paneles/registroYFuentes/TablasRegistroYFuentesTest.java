/*
 * Runs one add, edit and delete cycle on each Registro y fuentes table through probar, and checks
 * that printing an intervention shows its funding source. probar is told how to fill the add and
 * edit dialogs, how to reach the stored rows from a reopened record and which field to compare.
 * Every row check follows guardarYReabrir, so it reads what was saved rather than what the screen
 * holds.
 */
package cl.talvorix.custom.paneles.registroYFuentes;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.custom.paneles.TablaAgregarEditar;

import java.awt.Container;
import java.awt.Window;
import java.util.Collection;
import java.util.Vector;
import java.util.function.Function;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * Add (refused with empty fields), edit and delete in the tables of Registro y fuentes, checked
 * in the database after saving and reopening.
 */
class TablasRegistroYFuentesTest {

    /**
     * Fills a dialog's fields; it may throw so that lambdas can call helpers such as
     * llenarIntervencion, which declare Exception.
     */
    interface Llenado {
        void llenar(Container dialogo) throws Exception;
    }

    private static <T> void probar(Class<? extends JPanel> clasePanel, Llenado llenar, Llenado editar,
            Function<EntidadArqueologica, Collection<T>> filas, Function<T, String> campoEditado, String valorEditado) throws Exception {
        nuevoRegistro("Sitio arqueológico");
        TablaAgregarEditar<T> t = buscar(panel(clasePanel), TablaAgregarEditar.class, null);

        // Accepting the empty add dialog must raise a message, which cerrarMensaje closes, and
        // must leave the dialog open.
        Window d = abrirDialogo(t, "Agregar");
        pulsar(d, "Aceptar");
        cerrarMensaje();
        assertTrue(d.isShowing(), "con campos vacíos el diálogo no acepta");
        llenar.llenar(d);
        aceptar(d);
        // One add gives exactly one stored row once the record is saved and reopened.
        assertEquals(1, filas.apply(guardarYReabrir()).size());

        t = buscar(panel(clasePanel), TablaAgregarEditar.class, null);
        // Row 0 is the only row, so the edit lands on the one that was added.
        seleccionar(t, 0);
        d = abrirDialogo(t, "Editar");
        editar.llenar(d);
        aceptar(d);
        Collection<T> despuesDeEditar = filas.apply(guardarYReabrir());
        assertEquals(1, despuesDeEditar.size());
        assertEquals(valorEditado, campoEditado.apply(despuesDeEditar.iterator().next()));

        // A row just edited (the dialog's copy) is deleted from the database too.
        t = buscar(panel(clasePanel), TablaAgregarEditar.class, null);
        seleccionar(t, 0);
        aceptar(abrirDialogo(t, "Editar"));
        // Deleting that same row and saving must leave the stored collection empty.
        eliminar(t, 0);
        assertTrue(filas.apply(guardarYReabrir()).isEmpty());
    }

    /** Fills an intervention's dialog; tipo is the label of its first combo. */
    private static void llenarIntervencion(Container d, String tipo) throws Exception {
        // Both combos are set to the option at index 1; the organismo mandante written here, CMN,
        // is what the printing test later looks for.
        elegir(d, tipo, 1);
        escribir(d, "Titulo o nombre", "Informe");
        escribir(d, "Autor", "Pérez");
        escribir(d, "Medio", "Revista");
        escribir(d, "Organismo mandante", "CMN");
        escribir(d, "Año publicación", "2001");
        elegir(d, "Fuente financiamiento", 1);
    }

    @Test
    void intervencionesCientificas() throws Exception {
        // Editing changes only Autor, and the stored value is read back through getResponsable.
        probar(IntervencionesCientificasPregunta.class, d -> llenarIntervencion(d, "Intervenciones científicas"), d -> escribir(d, "Autor", "Soto"),
                ea -> ea.getRegistroFuentes().getIntervencionCientificaCollection(),
                IntervencionCientifica::getResponsable, "Soto");
    }

    @Test
    void laImpresionMuestraLaFuenteDeFinanciamiento() throws Exception {
        EntidadArqueologica ea = nuevoRegistro("Sitio arqueológico");
        // Both intervention kinds are added to the same in-memory record ea without saving, so
        // each of its collections then holds one row, read with iterator().next().
        for (String tipo : new String[]{"Intervenciones científicas", "Otras intervenciones"}) {
            Class<? extends AbstractPanelPregunta> clase = tipo.startsWith("Otras") ? OtrasIntervencionesPregunta.class : IntervencionesCientificasPregunta.class;
            AbstractPanelPregunta p = panel(clase);
            Window d = abrirDialogo(buscar(p, TablaAgregarEditar.class, null), "Agregar");
            llenarIntervencion(d, tipo);
            aceptar(d);
            String fuente = tipo.startsWith("Otras")
                    ? ((OtrasIntervenciones) ea.getRegistroFuentes().getOtrasIntervencionesCollection().iterator().next()).getTipoOtroProyectoFinanciamientoId().getTipoProyecto()
                    : ((IntervencionCientifica) ea.getRegistroFuentes().getIntervencionCientificaCollection().iterator().next()).getTipoProyectoFinanciamientoId().getTipoProyecto();
            // Element 1 of the panel's print vector is a '#'-separated string whose last fields
            // must be the organismo mandante and then the funding source's tipoProyecto.
            String impreso = (String) ((Vector) p.getComponenteImpresion()).get(1);
            assertTrue(impreso.endsWith("#CMN#" + fuente + "#"), impreso);
        }
    }

    @Test
    void registrosEnTerrenoYGabinete() throws Exception {
        // The compared value joins the edited gabinete responsible with the terreno date entered
        // as 2015, 3 and 7, which must come back as 20150307; so the edit changes one field and
        // leaves the date alone.
        probar(RegistroFuentesPregunta.class, d -> {
            escribir(d, "Responsable del registro en terreno", "Ana");
            // Año, Mes and Dia appear twice in the dialog, so index 0 is the terreno date and
            // index 1 the gabinete date.
            escribir(d, "Año", 0, "2015");
            escribir(d, "Mes", 0, "3");
            escribir(d, "Dia", 0, "7");
            escribir(d, "Responsable del registro en gabinete", "Luis");
            escribir(d, "Año", 1, "2016");
            escribir(d, "Mes", 1, "12");
            escribir(d, "Dia", 1, "1");
        }, d -> escribir(d, "Responsable del registro en gabinete", "Rosa"),
                ea -> ea.getRegistroFuentes().getRegistroTerrenoGabineteCollection(),
                r -> r.getResponsableRegistroGabinete() + " " + r.getFechaRegistroTerreno(), "Rosa 20150307");
    }
}
