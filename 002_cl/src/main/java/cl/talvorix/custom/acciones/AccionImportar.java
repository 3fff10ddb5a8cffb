/*
 * Imports a project file, converting older formats first, and carries sender metadata alongside
 * it. importar(File) asks seDebeMigrar whether the file is version 1.5.0 and, if so, passes it
 * through Migrador. Migrated or .arq files are converted by ConversorArqSit into
 * tmp/comprimido.sit and that file is imported, while .sit files go straight to ImportadorSIT. The
 * importer is handed this object, so the codigo, remitente, fechaIngreso, email and proyecto
 * fields must be set beforehand, which the five-argument importar does before it imports the
 * constructor's file.
 */
package cl.talvorix.custom.acciones;

import cl.talvorix.arqueo.migracion.Migrador;
import cl.talvorix.util.UtilidadesArchivos;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccionImportar extends Exception {

	private final File file;
    private  String codigo;
    private  String remitente;
    private  Date fechaIngreso;
    private  String email;
    private String proyecto;
    
	public AccionImportar(File file) {
		this.file = file;
	}
	
	public void importar() {
		importar(this.file);
	}
	
    public void importar(File archivoAImportar) {

            /*
             * Archivo a importar
             */
            FileInputStream fi = null;
            try {
                if (archivoAImportar.exists()) {
                    boolean seDebeMigrar;
                    System.out.println("antes de se debe migrar....");
                    // A file whose version tags cannot be read, or any read error, gives false
                    // here, so that file is not migrated and is routed by its extension alone.
                    seDebeMigrar= this.seDebeMigrar(archivoAImportar);
                    System.out.println("se debe migrar???"+seDebeMigrar);
                    if (seDebeMigrar) {
                        // migra el archivo a la nueva versión
                        Migrador migrador = new Migrador(archivoAImportar);
                        archivoAImportar = migrador.migrar();
                        System.out.println("validacion procesamiento exitosa, resultado: " + seDebeMigrar);
                    }

                    System.out.println("asignacion fi");
                    fi = new FileInputStream(archivoAImportar);
                    System.out.println("el archivo a importar " + archivoAImportar.getAbsolutePath());
                    
                    if (seDebeMigrar || archivoAImportar.getAbsolutePath().endsWith(".arq")) {
                    	System.out.println("convirniendo...");
                        ConversorArqSit conversor= new ConversorArqSit();
                        conversor.convertir(archivoAImportar.getAbsolutePath());
                        // ConversorArqSit is given only the source path, while the import reads
                        // the fixed relative path tmp/comprimido.sit, so the import depends on the
                        // converter leaving its output there.
                        File f= new File("tmp/comprimido.sit");

                        ImportadorSIT importador = new ImportadorSIT(this);
                        importador.importarSit(f);
                        System.out.println("importado!!!!!");

                    } else { 
                        if (archivoAImportar.getAbsolutePath().endsWith(".sit")) {
                            ImportadorSIT importador = new ImportadorSIT(this);

                            importador.importarSit(archivoAImportar);
                        } else {
                            // Files that need no migration and end in neither .arq nor .sit are
                            // skipped, with only a console message.
                            System.out.println("paso por ninguno!!");

                        }

                    }
                } else {
                    System.out.println("el archivo a importar no existe");
                }
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {

                    try {
                        if (fi != null) {
                            fi.close();
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }

    /**
     * Sets the five metadata fields and then imports the file given to the constructor, so the
     * importer created with this object sees these values.
     */
    public void importar(String codigo, String remitente, Date fechaIngreso, String email, String proyecto){
    	
    	setCodigo(codigo);
    	setRemitente(remitente);
    	setFechaIngreso(fechaIngreso);
    	setEmail(email);
    	setProyecto(proyecto);
    	importar();
    }

    /**
     * Reads the file line by line until it has the first <major>, <minor> and <build> values, and
     * returns true only when they are exactly "1", "5" and "0". A missing tag, a value such as
     * "05", or any exception gives false. Each tag must open and close on one line to be found.
     */
    public boolean seDebeMigrar(File archivoAImportar){
         String patron1;
         String patron2;
         String patron3;
        boolean seDebeMigrar = false; 

        // lee el archivo linea por linea buscando los valores de
        // <major>, <minor> y <build>; se migra si la version es 1.5.0

        System.out.println("revisando si se debe migrar...");
        BufferedReader entrada = null;
        try{

            entrada = new BufferedReader(new FileReader(archivoAImportar));
            // After each opening tag, \D* skips non-digits and (\d+) takes the first run of
            // digits: "<minor> v5 </minor>" yields "5", and "<build>12a3</build>" yields "12".
            patron1 = ".*<major>\\D*(\\d+).*</major>.*";
            patron2 = ".*<minor>\\D*(\\d+).*</minor>.*";
            patron3 = ".*<build>\\D*(\\d+).*</build>.*";
            String linea = entrada.readLine();
            boolean encontrado1 = false;
            boolean encontrado2 = false;
            boolean encontrado3 = false;
            String valor1 = null, valor2=null, valor3=null;

            while (linea != null) {

                // Once a tag's value is found it is not searched for again, so its first line in
                // the file wins even if the tag appears again later.
                if (!encontrado1) {
                    valor1 = buscarPatron(patron1, linea);
                    if (valor1 != null) {
                        encontrado1 = true;
                    };
                }
                if (!encontrado2) {
                    valor2 = buscarPatron(patron2, linea);
                    if (valor2 != null) {
                        encontrado2 = true;
                    }
                }
                if (!encontrado3) {
                    valor3 = buscarPatron(patron3, linea);
                    if (valor3 != null) {
                        encontrado3 = true;
                    }
                }

                // Reading stops as soon as all three values are known; otherwise the whole file is
                // read.
                if (encontrado1 && encontrado2 && encontrado3) {
                    break;
                }
                linea = entrada.readLine();
            }
            char build='n';
            if (valor1 == null || valor2 == null || valor3 == null) {
                seDebeMigrar = false;
            } else {
                seDebeMigrar = valor1.equals("1") && valor2.equals("5") && valor3.equals("0");
            }
        }catch(Exception e){
            System.out.println("validacion de procesamiento falla: "+ e);
            e.printStackTrace();
            
        } finally {
            UtilidadesArchivos.cerrar(entrada);
        }
        System.out.println("se debe migrar??? "+ seDebeMigrar);
        return seDebeMigrar;
    }


	public String getCodigo() {
		return codigo;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * @return Returns the fechaIngreso.
	 */
	public Date getFechaIngreso() {
		return fechaIngreso;
	}
	/**
	 * @return Returns the remitente.
	 */
	public String getRemitente() {
		return remitente;
	}
    /**
     * Compiles the pattern on every call and requires it to match the whole of dondeBusco,
     * returning group 1, or null when there is no match.
     */
    public  String buscarPatron(String patron, String dondeBusco) {
        String resultado = null;
        Pattern pat = Pattern.compile(patron);
        Matcher mat = pat.matcher(dondeBusco);
        if (mat.matches()) {
            resultado = mat.group(1);
        }
        return resultado;
    }
    public static void main(String args[]) {
        String patron = ".*<major>.*(\\d+).*</major>.*";
        String dondeBusco = "<major>1</major>";
    }

	/**
	 * @return the proyecto
	 */
	public String getProyecto() {
		return proyecto;
	}

	/**
	 * @param proyecto the proyecto to set
	 */
	public void setProyecto(String proyecto) {
		this.proyecto = proyecto;
	}
   	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setRemitente(String remitente) {
		this.remitente = remitente;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
