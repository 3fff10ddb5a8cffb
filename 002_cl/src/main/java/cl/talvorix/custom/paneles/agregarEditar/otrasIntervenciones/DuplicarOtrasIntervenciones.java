package cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones;

import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;

/**
 * Copies an OtrasIntervenciones row.
 */
public class DuplicarOtrasIntervenciones {

    /**
     * The copy the dialog edits. It keeps the id and the source record, so on accept it replaces
     * the original row.
     */
    public static OtrasIntervenciones duplicar(OtrasIntervenciones original) {
        OtrasIntervenciones cc = new OtrasIntervenciones();

        cc.setAnnoFuente(original.getAnnoFuente());
        cc.setIdOtrasIntervenciones(original.getIdOtrasIntervenciones());
        cc.setMedioPublicacionEntrega(original.getMedioPublicacionEntrega());
        cc.setNombreDeLaFuente(original.getNombreDeLaFuente());
        cc.setNombreOrganismoMandante(original.getNombreOrganismoMandante());
        cc.setRegistroFuentesId(original.getRegistroFuentesId());
        cc.setResponsable(original.getResponsable());
        cc.setTipoOtraIntervencionId(original.getTipoOtraIntervencionId());
        cc.setTipoOtroProyectoFinanciamientoId(original.getTipoOtroProyectoFinanciamientoId());
        return cc;
    }
}
