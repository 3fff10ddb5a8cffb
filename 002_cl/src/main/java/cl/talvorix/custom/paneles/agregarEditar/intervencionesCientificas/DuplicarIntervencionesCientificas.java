/*
 * Builds a new IntervencionCientifica and fills each of its nine properties from the given one, id
 * included, so the result stands for the same record while being a separate instance for an edit
 * form to write into.
 */
package cl.talvorix.custom.paneles.agregarEditar.intervencionesCientificas;

import cl.talvorix.arqueo.persistencia.IntervencionCientifica;

/**
 * Clase de duplicación de Intervenciones Científicas
 */
public class DuplicarIntervencionesCientificas {

    /**
     * Duplicar
     */
    public static IntervencionCientifica duplicar(IntervencionCientifica original) {
        IntervencionCientifica cc = new IntervencionCientifica();

        cc.setAnnoFuente(original.getAnnoFuente());
        // The id is carried over, so the duplicate refers to the same record as the original and
        // not a new one.
        cc.setIdIntervencionCientifica(original.getIdIntervencionCientifica());
        cc.setMedioPublicacionEntrega(original.getMedioPublicacionEntrega());
        cc.setNombreDeLaFuente(original.getNombreDeLaFuente());
        cc.setNombreOrganismoMandante(original.getNombreOrganismoMandante());
        cc.setRegistroFuentesId(original.getRegistroFuentesId());
        cc.setResponsable(original.getResponsable());
        cc.setTipoIntervencionId(original.getTipoIntervencionId());
        cc.setTipoProyectoFinanciamientoId(original.getTipoProyectoFinanciamientoId());
        return cc;
    }
}
