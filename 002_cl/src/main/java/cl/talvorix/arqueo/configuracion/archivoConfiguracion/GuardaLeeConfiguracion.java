/*
 * Stores and loads the application's Configuracion as UTF-8 XML in config/config.cfg under the
 * working directory, using XStream. leerConfiguracion is the entry point: it makes sure the config
 * directory exists, writes defaults when the file is missing or empty, and otherwise parses the
 * file through leer.
 */
package cl.talvorix.arqueo.configuracion.archivoConfiguracion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.controles.mensajes.DialogoCerrar;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class GuardaLeeConfiguracion {

	private XStream xstream = new XStream();

	public GuardaLeeConfiguracion() {
		// The aliases give the XML elements short names instead of full class names, and the
		// wildcard list permits XStream to rebuild types from those packages.
		xstream.alias("Configuracion", Configuracion.class);
		xstream.alias("Atributo", Atributo.class);
		xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
	}

	public void guardar(Configuracion c) {
		try (Writer out = new OutputStreamWriter(new FileOutputStream("config/config.cfg"), "UTF-8")) {
			xstream.toXML(c, out);
		} catch (IOException ex) {
			// Failures are only printed, so the caller cannot tell that the file was not written.
			ex.printStackTrace();
		}

	}

	public Configuracion leer() {
		Configuracion c = null;
		try (FileInputStream fis = new FileInputStream("config/config.cfg");
				InputStreamReader reader = new InputStreamReader(fis, "UTF-8")) {
			c = (Configuracion) xstream.fromXML(reader);

		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();

			// A missing file or an unusable encoding shows a close dialog and then ends the
			// process with status 1; other I/O errors fall through and return null.
			DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Error", "El archivo de configuración ha sido modificado. La aplicación se cerrará");

			cd.setVisible(true);

			System.exit(1);

		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();

			DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Error", "El archivo de configuración ha sido modificado. La aplicación se cerrará");

			cd.setVisible(true);

			System.exit(1);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		return c;
	}
	
	public Configuracion leerConfiguracion(){
		File f = new File("config");

		Configuracion c = null;

		if(!f.exists()){
			System.out.println("el directorio config no existe");
			boolean r = f.mkdir();
			if(!r){
				System.out.println("no se pudo crear el directorio config");
			}
		}else if(f.isFile()){
			boolean r = f.delete();
			if(!r){
				System.out.println("no se pudo borrar el archivo");
			}
			f = new File("config");
			f.mkdir(); 
		}
		// The PDF export writes in tmp/ and an update copies its jars into lib/.
		new File("tmp").mkdir();
		new File("lib").mkdir();

		f = new File("config/config.cfg");

		if(!f.exists()||f.length()==0){
			CreaConfiguracionPorDefecto creadorPorDefecto = new CreaConfiguracionPorDefecto();
			c = creadorPorDefecto.crearConfiguracion();
			guardar(c);
			
		}else{
			c = leer();
		}
		
		return c;
	}

}
