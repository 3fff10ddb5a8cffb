package cl.talvorix.arqueo.logica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.custom.util.mantenedor.MantenedorUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.persistence.EntityManager;
import javax.persistence.metamodel.EntityType;

/**
 * Arranca el programa como lo hace un usuario: un proceso java nuevo cuyo directorio de trabajo es
 * la carpeta dada (config/config.cfg y situsDB son rutas relativas a ella). El proceso hace lo mismo
 * que PantallaPrincipal.main antes de crear la ventana (Arqueo.getInstancia() e
 * iniciarMantenedorUtil()) y escribe lo que encontró como líneas "## clave=valor".
 */
public class InicioEnCarpeta {

    /**
     * Arranca el programa en la carpeta; con "usuario" crea además un usuario con UsuarioUtil.
     * Devuelve los valores que informó el proceso.
     */
    public static Map<String, String> iniciar(Path carpeta, String... pasos) throws Exception {
        String texto = ejecutar(carpeta, InicioEnCarpeta.class, pasos);
        Map<String, String> valores = new TreeMap<>();
        for (String linea : texto.split("\\R")) {
            if (linea.startsWith("## ") && linea.contains("=")) {
                valores.put(linea.substring(3, linea.indexOf('=')), linea.substring(linea.indexOf('=') + 1));
            }
        }
        assertTrue(valores.containsKey("arranque"), texto);
        return valores;
    }

    /**
     * Ejecuta el main de la clase dada en un proceso java nuevo cuyo directorio de trabajo es la
     * carpeta; comprueba que termine bien y devuelve lo que escribió.
     */
    static String ejecutar(Path carpeta, Class<?> clase, String... argumentos) throws Exception {
        List<String> comando = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.awt.headless=true", "-cp", classpath(), clase.getName()));
        comando.addAll(Arrays.asList(argumentos));
        Process proceso = new ProcessBuilder(comando).directory(carpeta.toFile()).redirectErrorStream(true).start();
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        try (InputStream in = proceso.getInputStream()) {
            in.transferTo(salida);
        }
        assertTrue(proceso.waitFor(5, TimeUnit.MINUTES), "el programa no terminó");
        String texto = salida.toString("UTF-8");
        assertEquals(0, proceso.exitValue(), texto);
        return texto;
    }

    // El lanzador de JUnit de consola carga las clases con un URLClassLoader; surefire deja el
    // classpath de las pruebas en java.class.path.
    private static String classpath() throws Exception {
        Set<String> partes = new LinkedHashSet<>();
        for (ClassLoader cl = InicioEnCarpeta.class.getClassLoader(); cl != null; cl = cl.getParent()) {
            if (cl instanceof URLClassLoader) {
                for (URL u : ((URLClassLoader) cl).getURLs()) {
                    partes.add(Paths.get(u.toURI()).toString());
                }
            }
        }
        partes.addAll(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
        return String.join(File.pathSeparator, partes);
    }

    public static void main(String[] args) throws Exception {
        informar("configAntes", new File("config/config.cfg").exists());
        // Lee o escribe config/config.cfg, crea o abre la base y pasa testConexionBD (si no, el
        // programa termina dentro del constructor).
        Arqueo arqueo = Arqueo.getInstancia();
        informar("arranque", "ok");
        informar("urlLeida", arqueo.getConfiguracion().buscarAtributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_URL));
        informar("configDespues", new File("config/config.cfg").exists());
        informar("situsDB", new File("situsDB").isDirectory());

        EntityManager em = arqueo.getEntityManager();
        List<String> sinTabla = new ArrayList<>();
        int entidades = 0;
        for (EntityType<?> t : em.getMetamodel().getEntities()) {
            entidades++;
            try {
                em.createQuery("select count(x) from " + t.getName() + " x").getSingleResult();
            } catch (RuntimeException e) {
                sinTabla.add(t.getName());
            }
        }
        informar("entidades", entidades);
        informar("sinTabla", sinTabla);

        arqueo.iniciarMantenedorUtil();
        MantenedorUtil mu = arqueo.getMantenedorUtil();
        for (Method m : MantenedorUtil.class.getMethods()) {
            if (m.getName().startsWith("get") && m.getParameterCount() == 0 && List.class.equals(m.getReturnType())) {
                informar("lista." + m.getName(), ((List<?>) m.invoke(mu)).size());
            }
        }
        for (Comuna c : mu.getComunas()) {
            if ("CARTAGENA".equals(c.getNombre())) {
                Provincia p = c.getProvinciaId();
                informar("cartagena", c.getCodigoComuna() + "/" + p.getNombre() + "#" + p.getCodigoProvincia()
                        + "/" + p.getRegionId().getNombre() + "#" + p.getRegionId().getCodigoRegion()
                        + "/" + p.getComunaCollection().contains(c) + "/" + p.getRegionId().getProvinciaCollection().contains(p));
            }
        }

        if (Arrays.asList(args).contains("usuario")) {
            UsuarioUtil.crearUsuario("clave", "Marta Rojas", "Arqueologo", "mrojas", "mrojas@arqueo.example");
            // Se vuelve a leer de la base, no del contexto de persistencia.
            em.clear();
            List<Usuario> usuarios = em.createNamedQuery("Usuario.findByUsername").setParameter("username", "mrojas").getResultList();
            informar("usuarios", usuarios.size());
            informar("borrado", usuarios.get(0).getBorrado());
        }
        arqueo.cerrarDBConnection();
        System.exit(0);
    }

    static void informar(String clave, Object valor) {
        System.out.println("## " + clave + "=" + valor);
    }
}
