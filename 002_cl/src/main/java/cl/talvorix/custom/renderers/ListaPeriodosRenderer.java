/*
 * Labels list cells for PeriodoEspecifico items with the period text; items must be non-null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;

public class ListaPeriodosRenderer extends GenericListRenderer<PeriodoEspecifico>{


    @Override
    public void dibujar(PeriodoEspecifico t) {
        setText(t.getPeriodoEspecifico());
    }

}
