package cl.talvorix.arqueo.pantallas.flujo.notificaciones;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the records a user must review, in the order they were added.
 */
public class RegistrosARevisar {

    private final List<Integer> registros = new ArrayList<Integer>();

    public void agregarRegistro(Integer idRegistro) {
        registros.add(idRegistro);
    }

    public List<Integer> getRegistros() {
        return registros;
    }
}
