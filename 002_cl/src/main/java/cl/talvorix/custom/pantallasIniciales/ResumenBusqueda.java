package cl.talvorix.custom.pantallasIniciales;

/**
 * Fila de los resultados de búsqueda: el id de la entidad arqueológica y sus nombres.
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
