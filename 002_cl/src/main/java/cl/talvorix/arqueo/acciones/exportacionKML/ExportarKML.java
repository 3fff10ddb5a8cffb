/*
 * Writes a KML file for the entities listed in a search-result table. exportar first builds one
 * ElementosExportablesKML per row into idToElementosExportables. It then creates the Kml document
 * and a single folder, stores them in fields, and walks the map so that exportarCoordenadas adds a
 * placemark per entity with coordinates through ExportarGeometriaYMetadatos. The builders receive
 * the shared document, so every placemark's schema lands in it, and the whole tree is finally
 * marshalled to the given file.
 */
package cl.talvorix.arqueo.acciones.exportacionKML;

import cl.talvorix.arqueo.acciones.exportacionPDF.ExportadorPDF;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.transformacionCoordenadas.UtmSexagesimal;
import cl.talvorix.arqueo.util.CoordenadasUtil;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.custom.pantallasIniciales.ResumenBusqueda;

import de.micromata.opengis.kml.v_2_2_0.Document;
import de.micromata.opengis.kml.v_2_2_0.Folder;
import de.micromata.opengis.kml.v_2_2_0.Kml;
import de.micromata.opengis.kml.v_2_2_0.Placemark;
import de.micromata.opengis.kml.v_2_2_0.Point;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

public class ExportarKML {
	 /**
	  * Keyed by the search-result id. A repeated id replaces the earlier entry, so that entity is
	  * exported once.
	  */
	 private HashMap<Integer, ElementosExportablesKML> idToElementosExportables;
	 private Folder folder;
	 private Document document;
	
	/**
	 * The document and folder fields must be set before seleccionarCoordenadas runs, because the
	 * placemark builders read them from the fields. A FileNotFoundException is thrown as a
	 * RuntimeException.
	 */
	public void exportar(File f, ModeloTablaVector<ResumenBusqueda> investigaciones){    
        System.out.println("==============exportando kml ================");
        this.clasificarElementosAExportar(investigaciones);
        
        try {
            Kml kml = new Kml();
            document = kml.createAndSetDocument();
            folder = document.createAndAddFolder();
            System.out.println("numero de elementos a exportar: "+this.idToElementosExportables.keySet().size());
            this.seleccionarCoordenadas(idToElementosExportables);
            kml.marshal (f);
        } catch (FileNotFoundException ex) {
            throw new RuntimeException(ex);
        }
    }
	
	/**
	 * Loads each listed entity and lets ExportadorPDF fill its attribute map with plain text
	 * instead of HTML. It then reads the coordinates from the entity's representation and records
	 * whether the geometry is a polygon. The map is rebuilt from scratch on every call.
	 */
	public void clasificarElementosAExportar(ModeloTablaVector<ResumenBusqueda> investigaciones){
		idToElementosExportables = new HashMap<Integer, ElementosExportablesKML>();
		for (ResumenBusqueda r :investigaciones.getElements()){
			
			HashMap<String, String> map = new HashMap<String, String>();
			HashMap<String, Class> tipoElemento = new HashMap<String, Class>();
			EntidadArqueologica e = EntidadArqueologicaUtil.getEntidadArqueologica(r.getId());
			ExportadorPDF exportadorPdf = new ExportadorPDF();
			exportadorPdf.setPasarTextosAHtml(false);
			exportadorPdf.configurarMap(e, map, tipoElemento);
			
			
			Integer representacionId = EntidadArqueologicaUtil.getRepresentacionId(r.getId());
			List<Coordenadas> coordenadas = CoordenadasUtil.getCoordenadas(representacionId);
			ElementosExportablesKML ee = new ElementosExportablesKML();
			ee.setCoordenadas(coordenadas);
			ee.setNombre(r.getNombre());
			ee.setMapAtributos(map);
			ee.setIdEntidadArqueologica(e.getIdEntidadArqueologica());
			
			boolean esPoligono = false;
			// Without a geometry type the entity counts as non-polygon, so more than one
			// coordinate becomes a line. The match on Poligono is exact and case-sensitive.
			if (e.getRepresentacion().getGeometriaRepresentacionId()!=null){
				esPoligono = e.getRepresentacion().getGeometriaRepresentacionId().getValor().equals("Poligono");
			} 
			
			ee.setPoligonoCerrado(esPoligono);
			idToElementosExportables.put(r.getId(), ee);
		}
	} 
	
	private void seleccionarCoordenadas(HashMap<Integer, ElementosExportablesKML> idToElementosExportables){
		System.out.println("elementos exportables "+idToElementosExportables.keySet());
		// HashMap order is not defined, so the placemark order in the folder need not match the
		// table order.
		for (Integer i : idToElementosExportables.keySet()){
			ElementosExportablesKML ee = idToElementosExportables.get(i);
			this.exportarCoordenadas(folder, ee);
		}
	}
	
	
	
	  /**
	   * Chooses the geometry by coordinate count first: one coordinate always gives a point, and
	   * otherwise the polygon flag picks polygon over line. Entities without coordinates are
	   * skipped before a placemark is created, so they leave nothing in the file.
	   */
	  private void exportarCoordenadas(Folder f, ElementosExportablesKML ee) {
	       
			List<Coordenadas> coordenadas = ee.getCoordenadas();
	        if (ee.getCoordenadas().isEmpty()){
	        	System.out.println("registro sin corrdenadas, no se exporta!!!");
	        	return;
	        }
	    	String nombre = ee.getNombre();
	    	 
	         Placemark pm = f.createAndAddPlacemark();
	         
	         String color = "";
	         // KML colors are written as aabbggrr, so this is opaque blue, and it is used for all
	         // three geometry kinds.
	         color = "ffff0000";
	         
	         //-----------------------CREAR SEGUN TIPO
	         if (coordenadas.size()==1){
	        	 ExportarGeometriaYMetadatos exportarLineas = new ExportarGeometriaYMetadatos();
	        	//CREAR MARCADOR PARA UN PUNTO
	        	 exportarLineas.crearPunto(document, pm, nombre, coordenadas, color, ee);
	         }
	         else if (ee.getPoligonoCerrado()){
	        	ExportarGeometriaYMetadatos exportarLineas = new ExportarGeometriaYMetadatos();
		      	//CREAR UN POLIGONO
		      	exportarLineas.crearPoligono(document, pm, nombre, coordenadas, color, ee);
	         }
	         else {
	        	 //CREAR UNA LINEA
	        	 ExportarGeometriaYMetadatos exportarLineas = new ExportarGeometriaYMetadatos();
	        	 exportarLineas.crearLineas(document, pm, nombre, coordenadas, color, ee);
	         }
	    }
	  
	  /**
	   * Builds a point with an icon style from the first coordinate only, with no altitude passed.
	   * Unlike the builders in ExportarGeometriaYMetadatos, it adds no metadata.
	   */
	  private void crearPunto(Placemark pm, String nombre,List<Coordenadas> coordenadas ){
		  pm.createAndAddStyle()
	             .createAndSetIconStyle()
	             .withScale(1.0)
	             .createAndSetIcon()
	             .withHref("http://maps.google.com/mapfiles/kml/paddle/blu-stars.png");
		  Point p = pm.withName(nombre)
		            .withOpen(Boolean.TRUE)
		            .createAndSetPoint();
		  UtmSexagesimal t = new UtmSexagesimal(coordenadas.get(0).getEjeX(), coordenadas.get(0).getEjeY(), null);
		  t.calculate();
		  p.addToCoordinates(
		                t.getLongitud(),
		                t.getLatitud());
		       }
}
