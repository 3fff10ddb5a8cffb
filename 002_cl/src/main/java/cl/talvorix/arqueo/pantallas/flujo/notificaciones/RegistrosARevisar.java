package cl.talvorix.arqueo.pantallas.flujo.notificaciones;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids de los registros que un usuario debe revisar, en el orden en que se agregaron.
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
