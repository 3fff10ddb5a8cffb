package cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones;

import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;

/**
 * Clase de duplicación de Otras Intervenciones
 */
public class DuplicarOtrasIntervenciones {

    /**
     * Copia que edita el diálogo. Conserva el id y el registro de fuentes, para que al aceptar la
     * copia reemplace a la fila original.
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
