/*
 * Renders coordinate table rows as text with tooltip, showing X in column 0 and Y in column 1.
 */
package cl.talvorix.custom.paneles.agregarEditar.coordenadas;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.Coordenadas;

import java.text.DecimalFormat;

public class CoordenadasRAET extends RendererTablaVector<Coordenadas>
{

    /**
     * The pattern "0.00" always gives two decimals, e.g. 7.5 becomes "7.50" and 3.14159 becomes
     * "3.14".
     */
    public static DecimalFormat formatter = new DecimalFormat( "0.00" );

    @Override
    public void setValuesFromObject( Coordenadas object, int rowIndex, int columnIndex )
    {
        if ( columnIndex == 0 ) {
            setTextAndTooltip( "" + formatter.format( object.getEjeX() ) );

        } else if ( columnIndex == 1 ) {
            setTextAndTooltip( "" + formatter.format( object.getEjeY() ) );
        }
    }

}
