package cl.talvorix.arqueo.acciones.busqueda;

/**
 * Parte de una consulta de búsqueda: el join que necesita un filtro y su condición.
 */
public class QueryPart {

    private String join;
    private String where;

    public QueryPart(String join, String where) {
        this.join = join;
        this.where = where;
    }

    /**
     * Vacía cuando ni el join ni la condición tienen texto.
     */
    public boolean isEmpty() {
        return (join == null || join.trim().isEmpty()) && (where == null || where.trim().isEmpty());
    }

    public String getJoin() {
        return join;
    }

    public String getWhere() {
        return where;
    }
}
