package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;

/**
 * Guarda en la base de datos las filas de la tabla, ligadas al registro de fuentes de la entidad
 * actual.
 */
public class IntervencionesCientificasNotificarCrud extends RegistroFuentesNotificarCrud<IntervencionCientifica> {

    @Override
    protected void ligarRegistroFuentes(IntervencionCientifica x, RegistroFuentes dda) {
        x.setRegistroFuentesId(dda);
    }
}
