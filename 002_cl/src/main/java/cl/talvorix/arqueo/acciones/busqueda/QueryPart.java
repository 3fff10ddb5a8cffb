package cl.talvorix.arqueo.acciones.busqueda;

/**
 * One piece of a search query: the join a filter needs and its where condition.
 */
public class QueryPart {

    private String join;
    private String where;

    public QueryPart(String join, String where) {
        this.join = join;
        this.where = where;
    }

    /**
     * Empty when neither the join nor the condition has any text.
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
