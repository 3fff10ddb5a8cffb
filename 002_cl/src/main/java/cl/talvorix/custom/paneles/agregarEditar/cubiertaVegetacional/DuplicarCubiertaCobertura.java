package cl.talvorix.custom.paneles.agregarEditar.cubiertaVegetacional;

import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;

/**
 * clase utilitaria que duplica un objeto cuyo tipo es CubiertaYCobertura
 */
public class DuplicarCubiertaCobertura
{

    /**
     * Duplica un objeto cuyo tipo es CubiertaYCobertura
     * @param original objeto cubiertas
     * @return El objeto duplicado
     */
    public static CubiertaYCobertura duplicar( CubiertaYCobertura original )
    {
        // The same key is kept, so errorAlLlenar treats the edited copy as the row it came from
        // rather than as a new duplicate. The related objects are carried over as they are.
        CubiertaYCobertura cc = new CubiertaYCobertura();
        cc.setCubiertaYCoberturaPK( original.getCubiertaYCoberturaPK() );
        cc.setDescripcionAmbiental( original.getDescripcionAmbiental() );
        cc.setCoberturaEspacialVegetacional( original.getCoberturaEspacialVegetacional() );
        cc.setCubiertaVegetacional( original.getCubiertaVegetacional() );
        return cc;
    }
}
