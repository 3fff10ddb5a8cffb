/*
 * Common contract through which each filter panel hands over its query fragment pair.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;

public interface FiltroI {

    public QueryPart getQuery();
}
