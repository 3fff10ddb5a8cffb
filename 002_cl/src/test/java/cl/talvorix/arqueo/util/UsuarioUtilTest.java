package cl.talvorix.arqueo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.talvorix.arqueo.logica.InicioEnCarpeta;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class UsuarioUtilTest {

    /**
     * crearUsuario no marca borrado y las listas de usuarios filtran u.borrado=false, así que un
     * usuario nuevo debe quedar guardado como no borrado (no null).
     */
    @Test
    void unUsuarioCreadoQuedaGuardadoComoNoBorrado(@TempDir Path carpeta) throws Exception {
        Map<String, String> r = InicioEnCarpeta.iniciar(carpeta, "usuario");
        assertEquals("1", r.get("usuarios"));
        assertEquals("false", r.get("borrado"));
    }
}
