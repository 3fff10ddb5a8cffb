/*
 * Builds JPA EntityManagerFactory objects for the persistence unit bdDerby, either with a fixed
 * embedded Derby setup or with connection settings read from the configuration file through
 * GuardaLeeConfiguracion. The file-based path regenerates and saves an edition-specific
 * configuration when the stored one lacks a connection URL, then copies the five connection keys
 * into the Hibernate property map. The static flags creacionInicialBD and mostrarSQL are read on
 * each call, so they must be set beforehand, and every call builds a new factory.
 */
package cl.talvorix.arqueo.configuracion;

import cl.talvorix.arqueo.configuracion.archivoConfiguracion.Configuracion;
import cl.talvorix.arqueo.configuracion.archivoConfiguracion.CreaConfiguracionPorDefecto;
import cl.talvorix.arqueo.configuracion.archivoConfiguracion.GuardaLeeConfiguracion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class ConfiguracionPersistencia {

	public static boolean creacionInicialBD = false;

	public static boolean mostrarSQL = false;

	public static String HIBERNATE_CONNECTION_URL = "hibernate.connection.url";
	
	public static String HIBERNATE_DIALECT = "hibernate.dialect";
	
	public static String HIBERNATE_CONNECTION_DRIVER_CLASS = "hibernate.connection.driver_class";
	
	public static String HIBERNATE_CONNECTION_USERNAME = "hibernate.connection.username";
	
	public static String HIBERNATE_CONNECTION_PASSWORD = "hibernate.connection.password";
	
	public EntityManagerFactory getEntityManagerDerby() {
		
		Map<String, Object> cfg = new HashMap<String, Object>();
		
		cfg.put(HIBERNATE_CONNECTION_USERNAME, "app");
		
		cfg.put(HIBERNATE_CONNECTION_URL, "jdbc:derby:situsDB;create=true");
		
		cfg.put(HIBERNATE_CONNECTION_PASSWORD, "CHANGE_ME");
		
		cfg.put(HIBERNATE_DIALECT, DialectoDerby.class.getName());
		
		cfg.put("hibernate.connection.password","CHANGE_ME");
		
		cfg.put("hibernate.connection.driver_class", "org.apache.derby.jdbc.EmbeddedDriver");
		
		cfg.put("hibernate.cache.provider_class", "org.hibernate.cache.NoCacheProvider");

		cfg.put("hibernate.hbm2ddl.auto", "update");

		EntityManagerFactory factory = Persistence.createEntityManagerFactory("bdDerby",cfg);

		return factory;		
	}


	public EntityManagerFactory getEntityManager() {
		
		GuardaLeeConfiguracion glc = new GuardaLeeConfiguracion();
		Configuracion c = glc.leerConfiguracion();

		// leerConfiguracion returns null when reading fails with an I/O error that it only prints;
		// the default built here holds just ipBaseDatos, so the URL check below then replaces it.
		if(c == null){
			CreaConfiguracionPorDefecto ccpd = new CreaConfiguracionPorDefecto();
			c = ccpd.crearConfiguracion();
		}

		c.buscarAtributo("ipBaseDatos");

		String hibernateConnectionUrl = c.buscarAtributo(HIBERNATE_CONNECTION_URL);
		
		// A file written by crearConfiguracion, for example on first start, has no URL, so this
		// branch replaces it with the Derby or MySQL settings for the edition and saves them,
		// which lets the next start skip this step.
		if(hibernateConnectionUrl == null){

			System.out.println("# creando nueva configuracion");
			CreaConfiguracionPorDefecto ccpd = new CreaConfiguracionPorDefecto();

			if(Ambiente.isSitusAdministrador()){
				c = ccpd.crearConfiguracionAdmin();
			}else if(Ambiente.isSitusNormal()){
				c = ccpd.crearConfiguracionNormal();
			}
			glc.guardar(c);
		}
		
		Map<String, Object> cfg = new HashMap<String, Object>();
		
		cfg.put(HIBERNATE_CONNECTION_URL, c.buscarAtributo(HIBERNATE_CONNECTION_URL));
		
		cfg.put(HIBERNATE_DIALECT, c.buscarAtributo(HIBERNATE_DIALECT));
		
		cfg.put(HIBERNATE_CONNECTION_DRIVER_CLASS, c.buscarAtributo(HIBERNATE_CONNECTION_DRIVER_CLASS));
		
		cfg.put(HIBERNATE_CONNECTION_USERNAME, c.buscarAtributo(HIBERNATE_CONNECTION_USERNAME));
		
		cfg.put(HIBERNATE_CONNECTION_PASSWORD, c.buscarAtributo(HIBERNATE_CONNECTION_PASSWORD));
		
		cfg.put("hibernate.cache.provider_class", "org.hibernate.cache.NoCacheProvider");
		
		if(creacionInicialBD){
			// Hibernate's create setting drops and recreates the schema, while update only alters
			// it to match the mappings.
			cfg.put("hibernate.hbm2ddl.auto", "create");
		}else{
			cfg.put("hibernate.hbm2ddl.auto", "update");
		}
		
		Set<String> keys =  cfg.keySet();
		for (String k : keys) {
			// la clave de la base de datos no se muestra
			Object valor = HIBERNATE_CONNECTION_PASSWORD.equals(k) ? "****" : cfg.get(k);
			System.out.println("key: "+k+" valor "+valor);
		}
		
		if(mostrarSQL){
			// This is added after the log loop, so it is not printed.
			cfg.put("hibernate.show_sql", "true");
		}

		EntityManagerFactory factory = Persistence.createEntityManagerFactory("bdDerby",	cfg);
		System.out.println("el factory "+factory);

		return factory;
	}
}
