package cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones;

import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;

/**
 * Add and edit actions for the Otras Intervenciones table.
 */
public class OtrasIntervencionesAAET extends AbstractAccionAgregarEditarTabla<OtrasIntervenciones> {

    /**
     * Shows the panel on the given object; returns it if the user accepts, else null.
     */
    private OtrasIntervenciones accion(String tituloDialogo, int ancho, int alto, OtrasIntervenciones objeto) {
        DialogoAgregarEditar dae = super.configurarDialogo(ancho, alto, tituloDialogo);
        OtrasIntervencionesPAET otrasPAET = new OtrasIntervencionesPAET();
        dae.setElemento(otrasPAET);

        // setObjeto before iniciar, which binds the controls to the panel's current object.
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
        // Empty texts and year 0, which errorAlLlenar treats as not filled in.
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
        // Edit a copy, so cancelling leaves the row as it was.
        return accion(tituloDialogo, ancho, alto, DuplicarOtrasIntervenciones.duplicar(ra));
    }
}
