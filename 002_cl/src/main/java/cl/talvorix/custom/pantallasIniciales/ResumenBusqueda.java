package cl.talvorix.custom.pantallasIniciales;

/**
 * A search result row: the archaeological entity's id and its names.
 */
public class ResumenBusqueda {

    protected Integer id;
    protected String nombre;

    public Integer getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
