package cl.talvorix.arqueo.logica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.acciones.exportacionPDF.ExportadorPDF;
import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.Provincia;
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
 * Starts the program as a user does: a new java process whose working folder is the given one
 * (config/config.cfg and situsDB are relative to it). The process does what PantallaPrincipal.main
 * does before the window (Arqueo.getInstancia(), iniciarMantenedorUtil()) and prints what it found
 * as "## key=value" lines.
 */
public class InicioEnCarpeta {

    /**
     * Starts the program in the folder; with "pdf" it also writes a record's PDF there. Returns
     * the values the process reported.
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
     * Runs the class's main in a new java process working in the folder; checks that it ends well
     * and returns what it printed.
     */
    static String ejecutar(Path carpeta, Class<?> clase, String... argumentos) throws Exception {
        List<String> comando = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classpath(), clase.getName()));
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

    // The console JUnit launcher loads classes with a URLClassLoader; surefire leaves the test
    // classpath in java.class.path.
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
        // Reads or writes config/config.cfg, creates or opens the database and passes
        // testConexionBD (or the program ends inside the constructor).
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

        if (Arrays.asList(args).contains("pdf")) {
            arqueo.setRegistroInvestigacion(ProgramaEnPrueba.registro("Sitio arqueológico", false, "Pukara de Quitor"));
            new ExportadorPDF().export(new File("ficha.pdf"));
            informar("pdf", new File("ficha.pdf").length() > 0);
            informar("lib", new File("lib").isDirectory());
        }
        arqueo.cerrarDBConnection();
        System.exit(0);
    }

    static void informar(String clave, Object valor) {
        System.out.println("## " + clave + "=" + valor);
    }
}
