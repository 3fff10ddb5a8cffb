package cl.talvorix.custom.paneles.agregarEditar.coordenadas;

import cl.talvorix.arqueo.persistencia.Coordenadas;

/**
 * Clase utilitaria para duplicar un objeto
 */
public class DuplicarCoordenadas {
    /**
     * Duplica un objeto Coordenadas
     * @param original objeto original
     * @return El objeto duplicado
     */
    public static Coordenadas duplicar( Coordenadas original){
        // The id and representacion are kept, so the edited copy still refers to the same record
        // as the original.
        Coordenadas cc = new Coordenadas();
        cc.setEjeX( original.getEjeX() );
        cc.setEjeY( original.getEjeY() );
        cc.setRepresentacionId( original.getRepresentacionId() );
        cc.setIdCoordenadas( original.getIdCoordenadas() );
        return cc;
    }
}
