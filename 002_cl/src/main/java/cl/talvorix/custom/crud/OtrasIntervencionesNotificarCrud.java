package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;

/**
 * Saves the table's rows to the database, linked to the current entity's source record.
 */
public class OtrasIntervencionesNotificarCrud extends RegistroFuentesNotificarCrud<OtrasIntervenciones> {

    @Override
    protected void ligarRegistroFuentes(OtrasIntervenciones x, RegistroFuentes dda) {
        x.setRegistroFuentesId(dda);
    }
}
