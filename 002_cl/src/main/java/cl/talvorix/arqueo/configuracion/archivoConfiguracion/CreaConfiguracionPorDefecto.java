/*
 * Builds in-memory Configuracion objects for three cases: a minimal first-start one holding only
 * the database host, a MySQL server one for the administrator edition and an embedded Derby one
 * for the normal edition. Each fills the same four update and version URLs and a list of Atributo
 * name-value pairs, which ConfiguracionPersistencia later looks up by name; none of them writes to
 * disk.
 */
package cl.talvorix.arqueo.configuracion.archivoConfiguracion;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.configuracion.DialectoDerby;

import java.util.ArrayList;
import java.util.List;

public class CreaConfiguracionPorDefecto {

    /**
     * These fields are public and not final; each builder copies the current value of all four
     * into the Configuracion it returns.
     */
    public static String URL_ACTUALIZACION = "http://descargas.example/app/actualizacion.zip";

    public static String URL_VERSION = "http://descargas.example/app/version.xml";

    public static String URL_ACTUALIZACION_ADMIN = "http://descargas.example/app/actualizacionAdmin.zip";

    public static String URL_VERSION_ADMIN = "http://descargas.example/app/versionAdmin.xml";

    public Configuracion crearConfiguracion() {
		Configuracion conf = new Configuracion();
		conf.setUrlActualizacion(URL_ACTUALIZACION);

		conf.setUrlVersion(URL_VERSION);

		conf.setUrlActualizacionAdmin(URL_ACTUALIZACION_ADMIN);

		conf.setUrlVersionAdmin(URL_VERSION_ADMIN);

		List<Atributo> atributos = new ArrayList<Atributo>();
		
		// The host depends on the edition and, for the administrator edition, on the environment;
		// in the PRUEBA environment neither inner branch runs, so the list stays empty.
		if(Ambiente.isSitusNormal()){
			atributos.add(new Atributo("ipBaseDatos","localhost"));

		}else if(Ambiente.isSitusAdministrador()){

			if(Ambiente.isProduccion()){
				atributos.add(new Atributo("ipBaseDatos","10.83.230.20"));
			}else if(Ambiente.isDesarrollo()){
				atributos.add(new Atributo("ipBaseDatos","localhost"));
			}
		}

		conf.setAtributos(atributos);
		return conf;
    }

	public Configuracion crearConfiguracionAdmin() {
		Configuracion conf = new Configuracion();
		conf.setUrlActualizacion(URL_ACTUALIZACION);

		conf.setUrlVersion(URL_VERSION);

		conf.setUrlActualizacionAdmin(URL_ACTUALIZACION_ADMIN);

		conf.setUrlVersionAdmin(URL_VERSION_ADMIN);

		List<Atributo> atributos = new ArrayList<Atributo>();

		// Keys use the ConfiguracionPersistencia constants so getEntityManager finds each value
		// under the same name it asks for.
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_URL,"jdbc:mysql://10.83.230.90:3306/situsDB"));
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_DIALECT,"org.hibernate.dialect.MySQL5Dialect"));
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_DRIVER_CLASS,"com.mysql.jdbc.Driver"));
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_USERNAME,"situsU"));
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_PASSWORD,"CHANGE_ME"));
		
		conf.setAtributos(atributos);
		
		return conf;
	}
	
	public Configuracion crearConfiguracionNormal() {
		Configuracion conf = new Configuracion();
		conf.setUrlActualizacion(URL_ACTUALIZACION);

		conf.setUrlVersion(URL_VERSION);

		conf.setUrlActualizacionAdmin(URL_ACTUALIZACION_ADMIN);

		conf.setUrlVersionAdmin(URL_VERSION_ADMIN);

		List<Atributo> atributos = new ArrayList<Atributo>();
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_USERNAME,"app"));
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_URL,"jdbc:derby:situsDB;create=true"));
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_PASSWORD,"CHANGE_ME"));
		
		// These mirror the connection settings of getEntityManagerDerby, so either path opens the
		// same local database.
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_DIALECT,DialectoDerby.class.getName()));
		
		atributos.add(new Atributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_DRIVER_CLASS,"org.apache.derby.jdbc.EmbeddedDriver"));
		
		// getEntityManager does not copy these two attributes into its property map; it sets the
		// cache provider and hbm2ddl mode itself.
		atributos.add(new Atributo("hibernate.cache.provider_class","org.hibernate.cache.NoCacheProvider"));
		atributos.add(new Atributo("hibernate.hbm2ddl.auto","update"));
		
		conf.setAtributos(atributos);
		
		return conf;
	}

}
