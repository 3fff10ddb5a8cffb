/*
 * Checks a server for a newer program version and, if one exists, downloads, unpacks and installs
 * the update. It returns "ok" or a Spanish message for the user saying why it stopped. accion
 * drives the steps: bajarArchivo fetches a URL into a temporary file, seDebeActualizar parses that
 * version XML and compares it with the local Version, and then the update zip is fetched, tested,
 * unpacked into tmp and its jars copied into place. Both URLs come from the Arqueo configuration,
 * which gives the admin variant when Ambiente.isSitusNormal() is false.
 */
package cl.talvorix.custom.acciones;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.modelo.Version;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.util.UtilidadesArchivos;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.mapper.CannotResolveClassException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

public class AccionActualizar {

    public String accion() {

        Vector<String> mensajes = new Vector<String>();
        String strURL = "";

        if (Ambiente.isSitusNormal()) {
            strURL = Arqueo.getInstancia().getConfiguracion().getUrlVersion();
        } else {
            strURL = Arqueo.getInstancia().getConfiguracion().getUrlVersionAdmin();
        }

        // mensajes is shared by both downloads and is never cleared, so a code recorded here is
        // still its first entry when the update download is checked below.
        File resultado = bajarArchivo(strURL, mensajes);

        // Si el archivo bajado no es la versión mas nueva se interrumpe el proceso.
        String actualizar = seDebeActualizar(resultado);

        // A non-null result means there is no newer version, the version file was unusable or the
        // download failed, and that text is returned unchanged.
        if (actualizar != null) {
            return actualizar;
        }

        // Obtenemos el archivo de actualización.

        if (Ambiente.isSitusNormal()) {
        	strURL = Arqueo.getInstancia().getConfiguracion().getUrlActualizacion();
        } else {
        	strURL = Arqueo.getInstancia().getConfiguracion().getUrlActualizacionAdmin();
        }
        resultado = bajarArchivo(strURL, mensajes);

        // Si hay problemas bajando el archivo de actualización.
        if (mensajes.size() != 0) {
            // Only the first recorded code is inspected; any other entry, or none, falls through
            // to the checks on the file itself.
            if (mensajes.get(0).equals("404")) {
                String m = "La actualización no está disponible en estos momentos. Por favor intente más tarde.";
                return m;
            }

            if (mensajes.get(0).equals("timeout")) {
                String m = "No se pudo bajar la actualización. Verifique su conexión a Internet e intente nuevamente.";
                return m;
            }
        }

        if (resultado == null) {
            String m = "Ocurrió un error al tratar de actualizar la aplicación. Verifique su conexión a Internet.";
            return m;
        }

        if (resultado.length() == 0) {
            String m = "Ocurrió un error al tratar de actualizar la aplicación. La actualización no contiene datos.";
            return m;
        }

        boolean result;

        // The zip test runs only after the empty-file check above, so an empty download gets the
        // "no contiene datos" message instead.
        result = UtilidadesArchivos.testZip(resultado);
        // Testeo de archivo si es zip valido.
        if (resultado.length() != 0 && result == false) {
            String m = "Ocurrió un error al tratar de actualizar el programa. La actualización no está disponible.";
            return m;

        }


        // The relative tmp directory is created, or its top-level entries are deleted, before
        // unpacking, so leftovers from an earlier run are not picked up by the copy loop.
        File directorioTemp = new File("tmp");

        if (!directorioTemp.exists()) {
            directorioTemp.mkdir();
           
        } else {
            for (File f : directorioTemp.listFiles()) {
                f.delete();
            }
        }

        // Descomprimir.
        Vector<Integer> resultadoArchivoZip = new Vector<Integer>();

        result = UtilidadesArchivos.unzip(resultado, resultadoArchivoZip, "tmp");

        if (!result) {
            String m = "Ocurrió un error al tratar de actualizar el programa. La actualización no está disponible.";
            return m;
        }

        // Guardamos todo para terminar el proceso.
        Arqueo.getInstancia().guardar();

        File proyecto = new File(".");
        File lib = new File("lib");

        // Only .jar entries at the top of tmp are installed. ArqueoCore.jar and
        // ArqueoControles.jar are copied to the same names in the working directory, every other
        // jar goes to lib, and non-jar files are ignored.
        for (File f : directorioTemp.listFiles()) {
            if (f.getName().endsWith(".jar")) {

                // Actualiza los .jar que se correspondan al nombre.
                if (f.getName().equals("ArqueoCore.jar")) {
                    UtilidadesArchivos.copy(f, new File("ArqueoCore.jar"));
                } else {
                    if (f.getName().equals("ArqueoControles.jar")) {
                        UtilidadesArchivos.copy(f, new File("ArqueoControles.jar"));
                    } else {
                        UtilidadesArchivos.copy(f, lib);
                    }
                }
            }
        }

        return "ok";

    }

    /**
     * Downloads strURL with a GET that has a 5000 ms connection timeout and writes the whole
     * response body to a new temporary file, which it returns. A 404 adds "404" to mensajes, but
     * the body is still written and the file still returned. A connection timeout adds "timeout"
     * and returns null; a refused connection or any other exception returns null and adds no
     * message.
     */
    public File bajarArchivo(String strURL, Vector<String> mensajes) {
        System.out.println("la url para actualizar: " + strURL);
        File archivoBajado = UtilidadesArchivos.createTemporalFile("xml");

        GetMethod getMethod = new GetMethod(strURL);
        try {
            HttpClient client = new HttpClient();
            client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);

            // Execute the method.
            int statusCode = client.executeMethod(getMethod);

            if (statusCode == 404) {
                mensajes.add("404");

            }

            // Read the response body.
            byte[] datos = getMethod.getResponseBody();

            FileOutputStream out = new FileOutputStream(archivoBajado);

            try {
                out.write(datos);
                out.flush();
            } finally {
                out.close();
            }

            return archivoBajado;

        } catch (ConnectException ce) {
            ce.printStackTrace();
            return null;
        } catch (ConnectTimeoutException cte) {
            mensajes.add("timeout");
            cte.printStackTrace();
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
        	
        	// Runs on every path, including the null returns, so the connection is released either
        	// way.
        	getMethod.releaseConnection();
        }
    }

    /**
     * Método que verifica que exista una nueva versión para ser actualizada.
     * Retorna null si se debe actualizar, o un mensaje en caso contrario.
     */
    private String seDebeActualizar(File resultado) {

        FileInputStream fileInputStream = null;

        String mensaje = null;

        try {

            // A null or zero-length download yields the "no disponible" message, and no parse is
            // attempted.
            if (resultado != null && resultado.length() != 0) {
                fileInputStream = new FileInputStream(resultado);

                // Obtenemos la versión del sistema.
                Version versionSitus = new Version();

                // Obtenemos la versión del servidor.
                XStream xstream = new XStream();
                // XStream only deserializes classes that match these package wildcards, and the
                // alias maps the root element <version> to Version.
                xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
                xstream.alias("version", Version.class);
                Version versionSitusServer = (Version) xstream.fromXML(new InputStreamReader(fileInputStream, "UTF-8"));

                // Only major and minor are compared, and the server must be strictly newer. With a
                // local 2.3, server 2.4 or 3.0 returns null so the update goes on, while server
                // 2.3 or 1.9 yields "no existen actualizaciones".
                if (versionSitus.getMajor() < versionSitusServer.getMajor()) {
                    return null;
                } else if (versionSitus.getMajor() == versionSitusServer.getMajor()) {
                    if (versionSitus.getMinor() < versionSitusServer.getMinor()) {
                        return null;
                    } else {
                        String m = "En este momento no existen actualizaciones para el programa.";
                        mensaje = m;
                    }
                } else {
                    String m = "En este momento no existen actualizaciones para el programa.";
                    mensaje = m;
                }
            } else {
                String m = "Ocurrió un error al tratar de actualizar el programa. La actualización no está disponible.";
                mensaje = m;
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (ConversionException ex) {
            String m = "La versión de actualización del programa es incorrecta.";
            ex.printStackTrace();
            mensaje = m;

        } catch (CannotResolveClassException e) {
            String m = "La versión de actualización del programa es incorrecta.";
            e.printStackTrace();
            mensaje = m;

        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(AccionActualizar.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return mensaje;

    }

    /**
     * Shows m in a modal 300 by 190 DialogoCerrar titled "Error" and owned by the main screen;
     * setVisible blocks until the dialog is closed.
     */
    public void showDialog(String m) {
        DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(),true, "Error", m);
        cd.setSize(300, 190);
        cd.setVisible(true);
    }

    /**
     * Picks the dialog title from b: false gives the error dialog above, and true gives the same
     * dialog titled "Información".
     */
    private void showDialog(String m, boolean b) {
        if (!b) {
            showDialog(m);
        } else {
            DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(),true, "Información", m);
            cd.setSize(300, 190);
            cd.setVisible(true);
        }

    }

}
