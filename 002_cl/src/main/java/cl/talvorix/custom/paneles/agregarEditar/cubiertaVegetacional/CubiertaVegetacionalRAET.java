/*
 * Renders vegetation cover table rows, with the cover name in column 0 and the spatial coverage
 * name in column 1.
 */
package cl.talvorix.custom.paneles.agregarEditar.cubiertaVegetacional;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;

public class CubiertaVegetacionalRAET extends RendererTablaVector<CubiertaYCobertura>
{

    @Override
    public void setValuesFromObject( CubiertaYCobertura object, int rowIndex, int columnIndex )
    {

        // Both nested objects must be set, because a null one makes this call throw.
        if ( columnIndex == 0 )
        {
            setTextAndTooltip( object.getCubiertaVegetacional().getCubiertaVegetacional() );
        } else if ( columnIndex == 1 )
        {
            setTextAndTooltip( object.getCoberturaEspacialVegetacional().getCoberturaEspacialVegetacional() );
        }
    }

}
