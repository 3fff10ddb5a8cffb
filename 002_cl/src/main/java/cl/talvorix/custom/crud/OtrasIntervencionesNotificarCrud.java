package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;

/**
 * Guarda en la base de datos las filas de la tabla, ligadas al registro de fuentes de la entidad
 * actual.
 */
public class OtrasIntervencionesNotificarCrud extends RegistroFuentesNotificarCrud<OtrasIntervenciones> {

    @Override
    protected void ligarRegistroFuentes(OtrasIntervenciones x, RegistroFuentes dda) {
        x.setRegistroFuentesId(dda);
    }
}
