/*
 * Opens the add/edit dialog for one IntervencionCientifica and returns what the form panel holds
 * once the dialog reports acceptance, or null otherwise. Adding starts from a blank object.
 * Editing hands the panel a duplicate, so the instance passed in is never bound to the form's
 * controls.
 */
package cl.talvorix.custom.paneles.agregarEditar.intervencionesCientificas;

import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;

/**
 * Clase que instancia para guardar y/o editar la Intervención Científica
 */
public class IntervencionesCientificasAAET extends AbstractAccionAgregarEditarTabla<IntervencionCientifica> {

    /**
     * Acción
     */
    private IntervencionCientifica accion(String tituloDialogo, int ancho, int alto, IntervencionCientifica objeto) {
        DialogoAgregarEditar dae = super.configurarDialogo(ancho, alto, tituloDialogo);
        IntervencionesCientificasPAET coordenadaPAET = new IntervencionesCientificasPAET();
        dae.setElemento(coordenadaPAET);

        // setObjeto must come before iniciar, because iniciar binds the controls to whichever
        // object the panel holds at that moment.
        coordenadaPAET.setObjeto(objeto);
        coordenadaPAET.iniciar();
        dae.setVisible(true);

        // On rejection null is returned, and the object the user was editing is dropped.
        if (!dae.isUsuarioAcepta()) {
            return null;
        }
        return coordenadaPAET.getObjeto();
    }

    /**
     * Agregar
     */
    @Override
    public IntervencionCientifica agregar(int elementosActuales, String tituloDialogo, int ancho, int alto) {
        // Text properties start as empty strings, not null, so the panel's trim() checks in
        // errorAlLlenar can run on a fresh object. A year of 0 is what errorAlLlenar reads as not
        // filled in.
        IntervencionCientifica ae = new IntervencionCientifica();
        ae.setMedioPublicacionEntrega("");
        ae.setNombreDeLaFuente("");
        ae.setNombreOrganismoMandante("");
        ae.setResponsable("");
        ae.setAnnoFuente(0);
        return accion(tituloDialogo, ancho, alto, ae);
    }

    /**
     * Editar
     */
    @Override
    public IntervencionCientifica editar(String tituloDialogo, int ancho, int alto, IntervencionCientifica ra) {
        return accion(tituloDialogo, ancho, alto, DuplicarIntervencionesCientificas.duplicar(ra));
    }
}
