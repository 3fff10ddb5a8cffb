package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;

/**
 * Saves the table's rows to the database, linked to the current entity's source record.
 */
public class IntervencionesCientificasNotificarCrud extends RegistroFuentesNotificarCrud<IntervencionCientifica> {

    @Override
    protected void ligarRegistroFuentes(IntervencionCientifica x, RegistroFuentes dda) {
        x.setRegistroFuentesId(dda);
    }
}
