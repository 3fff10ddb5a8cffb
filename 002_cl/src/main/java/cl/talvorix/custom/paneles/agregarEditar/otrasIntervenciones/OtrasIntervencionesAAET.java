package cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones;

import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;

/**
 * Clase que instancia para guardar y/o editar Otras Intervenciones
 */
public class OtrasIntervencionesAAET extends AbstractAccionAgregarEditarTabla<OtrasIntervenciones> {

    /**
     * Muestra el panel con el objeto dado y lo devuelve si el usuario acepta; si no, null.
     */
    private OtrasIntervenciones accion(String tituloDialogo, int ancho, int alto, OtrasIntervenciones objeto) {
        DialogoAgregarEditar dae = super.configurarDialogo(ancho, alto, tituloDialogo);
        OtrasIntervencionesPAET otrasPAET = new OtrasIntervencionesPAET();
        dae.setElemento(otrasPAET);

        // setObjeto antes de iniciar, que liga los controles al objeto que tenga el panel.
        otrasPAET.setObjeto(objeto);
        otrasPAET.iniciar();
        dae.setVisible(true);

        if (!dae.isUsuarioAcepta()) {
            return null;
        }
        return otrasPAET.getObjeto();
    }

    @Override
    public OtrasIntervenciones agregar(int elementosActuales, String tituloDialogo, int ancho, int alto) {
        // Textos vacíos y año 0, que errorAlLlenar considera sin llenar.
        OtrasIntervenciones ae = new OtrasIntervenciones();
        ae.setMedioPublicacionEntrega("");
        ae.setNombreDeLaFuente("");
        ae.setNombreOrganismoMandante("");
        ae.setResponsable("");
        ae.setAnnoFuente(0);
        return accion(tituloDialogo, ancho, alto, ae);
    }

    @Override
    public OtrasIntervenciones editar(String tituloDialogo, int ancho, int alto, OtrasIntervenciones ra) {
        // Se edita una copia, así cancelar deja la fila como estaba.
        return accion(tituloDialogo, ancho, alto, DuplicarOtrasIntervenciones.duplicar(ra));
    }
}
