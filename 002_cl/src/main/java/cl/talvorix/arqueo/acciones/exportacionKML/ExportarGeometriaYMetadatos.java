/*
 * Turns one entity's coordinate list into a KML point, line or closed polygon placemark, and
 * attaches its attributes as KML extended data. Each geometry builder styles the placemark,
 * converts each coordinate's X and Y through UtmSexagesimal into longitude and latitude at zero
 * altitude, and then calls crearMetadatos. That method adds a schema to the shared Document and
 * fills matching schema data on the placemark through crearSimpleFieldYSchemaData. That step
 * either copies plain attributes or expands special keys into one marker field per catalog entry.
 * Every field is declared in the schema and valued in the schema data under the same name.
 */
package cl.talvorix.arqueo.acciones.exportacionKML;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;
import cl.talvorix.arqueo.transformacionCoordenadas.UtmSexagesimal;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;

import de.micromata.opengis.kml.v_2_2_0.Boundary;
import de.micromata.opengis.kml.v_2_2_0.Document;
import de.micromata.opengis.kml.v_2_2_0.ExtendedData;
import de.micromata.opengis.kml.v_2_2_0.KmlFactory;
import de.micromata.opengis.kml.v_2_2_0.LineString;
import de.micromata.opengis.kml.v_2_2_0.LinearRing;
import de.micromata.opengis.kml.v_2_2_0.Placemark;
import de.micromata.opengis.kml.v_2_2_0.Point;
import de.micromata.opengis.kml.v_2_2_0.Polygon;
import de.micromata.opengis.kml.v_2_2_0.Schema;
import de.micromata.opengis.kml.v_2_2_0.SchemaData;
import de.micromata.opengis.kml.v_2_2_0.SimpleData;
import de.micromata.opengis.kml.v_2_2_0.SimpleField;

import java.util.List;

import alsarex.ExportadorCabecerasExpeciales;
import alsarex.ExportarExcel;
import alsarex.InformacionCabecera;
import alsarex.OrdenCabeceras;

public class ExportarGeometriaYMetadatos {
	
	
	/**
	 * Builds a line placemark whose vertices follow the list order, styled as a 4-pixel line in
	 * the given KML color.
	 */
	public void crearLineas(Document document, Placemark pm, String nombre, List<Coordenadas> coordenadas, String color, ElementosExportablesKML ee) {
		pm.createAndAddStyle()
				.withId("estiloLinea")
				.createAndSetLineStyle()
				.withColor(color)
				.withWidth(4.0);
		
		LineString ls = pm.withName(nombre)
				.createAndSetLineString();
		int k=0;
		for (Coordenadas c : coordenadas) {
			// KML coordinate tuples are longitude, latitude, altitude, hence getLongitud is passed
			// first and the altitude is fixed at 0.
			UtmSexagesimal t = new UtmSexagesimal(c.getEjeX(), c.getEjeY(), null);
			t.calculate();
			ls.addToCoordinates(t.getLongitud(), t.getLatitud(), 0.0);

			k++;
		}
		
		//CREAR METADATOS
		crearMetadatos(document, pm, ee);
	} 
	
	/**
	 * Builds a point placemark from exactly one coordinate. ExportarKML only calls it for entities
	 * with a single coordinate.
	 */
	public void crearPunto(Document document, Placemark pm, String nombre, List<Coordenadas> coordenadas, String color, ElementosExportablesKML ee) {
		pm.createAndAddStyle()
				.withId("estiloLinea")
				.createAndSetLineStyle()
				.withColor(color)
				.withWidth(4.0);
		
		// On any other count the placemark keeps only its style: no geometry and no metadata are
		// added, and a message goes to standard output.
		if (coordenadas.size()!=1){
			System.out.println("el xml no representa un punto! ");
			return;
		}
		
		Point ls = pm.withName(nombre)
				.createAndSetPoint();
		for (Coordenadas c : coordenadas) {
			UtmSexagesimal t = new UtmSexagesimal(c.getEjeX(), c.getEjeY(), null);
			t.calculate();
			ls.addToCoordinates(t.getLongitud(), t.getLatitud(), 0.0);
		}
		
		//CREAR METADATOS
		crearMetadatos(document, pm, ee);
	}

	/**
	 * Builds a polygon with only an outer boundary ring. The list must be non-empty, because the
	 * first converted point is reused to close the ring; ExportarKML skips empty lists before
	 * calling here.
	 */
	public void crearPoligono(Document document, Placemark pm, String nombre, List<Coordenadas> coordenadas, String color, ElementosExportablesKML ee) {
		pm.createAndAddStyle()
				.withId("estiloLinea")
				.createAndSetLineStyle()
				.withColor(color)
				.withWidth(4.0);

		Polygon polygon = pm.withName(nombre)
				.createAndSetPolygon();
		Boundary boundary = polygon
				.createAndSetOuterBoundaryIs();
		LinearRing ls = boundary
				.createAndSetLinearRing();
		
		int k=0;
		UtmSexagesimal primero=null;
		for (Coordenadas c : coordenadas) {
			UtmSexagesimal t = new UtmSexagesimal(c.getEjeX(), c.getEjeY(), null);
			t.calculate();
			ls.addToCoordinates(t.getLongitud(), t.getLatitud(), 0.0);
			// Remembers the first converted point so the ring can be closed after the loop. For
			// vertices A, B, C the ring ends up as A, B, C, A.
			if (k==0){
				primero = t;
			}
			k++;
		}
		
		//PARA QUE SEA UN POLIGONO CERRADO, DEBO AGREGAR NUEVAMENTE LA PRIMEERA COORDENADA AL FINAL
		ls.addToCoordinates(primero.getLongitud(), primero.getLatitud(), 0.0);
		
		//CREAR METADATOS
		crearMetadatos(document, pm, ee);
	}
	
	/**
	 * Each call adds a new Schema named "situsSchema" to the document, with an id kept unique by the
	 * number of schemas already present. The document therefore gets one schema per exported placemark.
	 */
	public void crearMetadatos(Document document, Placemark pm, ElementosExportablesKML ee) {
		 ExtendedData extendedData = pm.createAndSetExtendedData();
		 
		 Schema schema = new Schema();
		 schema.setName("situsSchema");
		 // Example: the first call finds no schemas and uses situsSchema, the second finds one and
		 // uses situsSchema1, the third uses situsSchema2.
		 int previos = document.getSchema().size();
		 String idSchema = previos == 0 ? "situsSchema" : "situsSchema" + previos;
		 schema.setId(idSchema);
		 
		 SchemaData schemaData = new SchemaData();
		 // The schema data refers to its schema by a fragment reference to that id, so the id and
		 // the URL must both come from idSchema.
		 schemaData.setSchemaUrl("#" + idSchema);
		 
		 crearSimpleFieldYSchemaData(schemaData, schema, ee);
		 
		 extendedData.addToSchemaData(schemaData);
		 // The schema is added only after its fields are filled, so the count read on the next
		 // call already includes it.
		 document.addToSchema(schema);
	}
	
	/**
	 * Walks the entity's attribute map and turns each entry into KML fields. Special keys are
	 * expanded from catalogs against the entity reloaded by id, and all other keys become a single
	 * upper-cased string field. HashMap iteration has no fixed order, so field order can differ
	 * between runs.
	 */
	public void crearSimpleFieldYSchemaData(SchemaData schemaData, Schema schema, ElementosExportablesKML ee) {
		// The entity is reloaded by id because the special-key exporters need its collections, not
		// the flat string values held in the map.
		EntidadArqueologica e = EntidadArqueologicaUtil.getEntidadArqueologica(ee.getIdEntidadArqueologica());
		//OBTENER HEADER DE EXCEL  (PARA LOS ATRIBUTOS SIMPLES PONER EL TEXTO EN CABECERA)
		OrdenCabeceras  orden  = new OrdenCabeceras();
		for (String key : ee.getMapAtributos().keySet()){
			String valor = ee.getMapAtributos().get(key);
			InformacionCabecera informacionCabecera = orden.getInformacionCabecera(key);
			// Falls back to sin_definir_ plus the key when OrdenCabeceras has no header for it;
			// for example, key foo becomes field SIN_DEFINIR_FOO. The name is only used in the
			// final else branch.
			String nombreCampo = "sin_definir_"+key;
			if (informacionCabecera!=null){
				nombreCampo = informacionCabecera.getTextoEnCabeceraExcel();
			}
			// For special keys the map value is ignored, and the exporter writes its own set of
			// fields instead.
			if (key.equals(ExportarExcel.KEY_EMPLAZAMIENTO)){
				exportarEmplazamiento(schemaData, schema, e);
			}
			else if (key.equals(ExportarExcel.KEY_INMUEBLES)){
				exportarInmuebles(schemaData, schema, e);
			}
			else if (key.equals(ExportarExcel.KEY_MUEBLES)){
				exportarMuebles(schemaData, schema, e);
			}
			else if (key.equals(ExportarExcel.KEY_CUBIERTA_Y_COBERTURA)){
				exportarCubiertaYCobertura(schemaData, schema, e);
			}
			else if (key.equals(ExportarExcel.KEY_TIPOLOGIA)){
				exportarTipologia(schemaData, schema, e);
			}
			else if (key.equals(ExportarExcel.KEY_USOS_SUELO)){
				exportarUsosDeSuelo(schemaData, schema, e);
			}
			else {
				 SimpleField simpleField = KmlFactory.createSimpleField();
				 simpleField.setName(nombreCampo.toUpperCase());
	             simpleField.setType("string");
	             schema.addToSimpleField(simpleField);
	             SimpleData simpleData = KmlFactory.createSimpleData(nombreCampo.toUpperCase());
	             simpleData.withValue(valor);
	             schemaData.addToSimpleData(simpleData);
			}
		}
	}

	/**
	 * Adds one field per site-condition catalog entry, named CONDICION_ plus the normalized,
	 * upper-cased entry text. The field holds X when the entity's environmental description
	 * contains that condition and an empty string otherwise. The catalog, not the entity, decides
	 * how many fields appear, so all entities share one field set while the catalog is unchanged.
	 */
	public void exportarEmplazamiento(SchemaData schemaData, Schema schema, EntidadArqueologica e ){
		ExportadorCabecerasExpeciales exportadorCabecerasEspeciales = new ExportadorCabecerasExpeciales();
		List<CondicionEmplazamiento> condiciones = Arqueo.getInstancia().getMantenedorUtil().getListaCondicionDelEmplazamiento();
		for (CondicionEmplazamiento c : condiciones){
			String nombreCampoEspecial  = exportadorCabecerasEspeciales.normalizarCabeceraExcel(c.getCondicionEmplazamiento());
			nombreCampoEspecial = nombreCampoEspecial.toUpperCase();
			nombreCampoEspecial = "CONDICION_"+nombreCampoEspecial;
			

			String valor = "";
			// Membership is decided by the collection's contains, so it depends on how the
			// persistence class defines equality.
			if (e.getDescripcionAmbiental().getCondicionEmplazamientoCollection().contains(c)){
				valor = "X";
			}
			else {
				valor = "";
			}
			crearSchemaYSchemaData(schemaData, schema, nombreCampoEspecial, valor);
		}
	}
	
	/**
	 * Same pattern as exportarEmplazamiento, but for immovable evidence: prefix EV_INMUEBLE_,
	 * marked from the entity's cultural evidence.
	 */
	private void exportarInmuebles(SchemaData schemaData, Schema schema, EntidadArqueologica e ){
		ExportadorCabecerasExpeciales exportadorCabecerasEspeciales = new ExportadorCabecerasExpeciales();
		List<EvidenciaInmueble> inmuebles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasInmuebles();
		for (EvidenciaInmueble u : inmuebles){
			String nombreCampoEspecial  = exportadorCabecerasEspeciales.normalizarCabeceraExcel(u.getEvidenciaInmueble());
			nombreCampoEspecial = nombreCampoEspecial.toUpperCase();
			nombreCampoEspecial = "EV_INMUEBLE_"+nombreCampoEspecial;
			

			String valor = "";
			if (e.getEvidenciasCulturales().getEvidenciaInmuebleCollection().contains(u)){
				valor = "X";
			}
			else {
				valor = "";
			}
			crearSchemaYSchemaData(schemaData, schema, nombreCampoEspecial, valor);
		}
	}
	
	/**
	 * Same pattern for movable evidence, with prefix EV_MUEBLE_, marked from the entity's cultural
	 * evidence.
	 */
	private void exportarMuebles(SchemaData schemaData, Schema schema, EntidadArqueologica e ){
		ExportadorCabecerasExpeciales exportadorCabecerasEspeciales = new ExportadorCabecerasExpeciales();
		List<EvidenciaMueble> muebles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasMuebles();
		for (EvidenciaMueble u : muebles){
			String nombreCampoEspecial  = exportadorCabecerasEspeciales.normalizarCabeceraExcel(u.getEvidenciaMueble());
			nombreCampoEspecial = nombreCampoEspecial.toUpperCase();
			nombreCampoEspecial = "EV_MUEBLE_"+nombreCampoEspecial;
			

			String valor = "";
			if (e.getEvidenciasCulturales().getEvidenciaMuebleCollection().contains(u)){
				valor = "X";
			}
			else {
				valor = "";
			}
			crearSchemaYSchemaData(schemaData, schema, nombreCampoEspecial, valor);
		}
	}
	
	/**
	 * Always writes exactly three fields, named by normalizing CUBIERTA_1 to CUBIERTA_3, and does
	 * not upper-case the result. The collection must be a List at runtime for the cast to succeed.
	 */
	private void exportarCubiertaYCobertura(SchemaData schemaData, Schema schema, EntidadArqueologica e ){
		ExportadorCabecerasExpeciales exportadorCabecerasEspeciales = new ExportadorCabecerasExpeciales();
		List<CubiertaYCobertura> listaCubiertaCobertura = (List<CubiertaYCobertura>) e.getDescripcionAmbiental().getCubiertaYCoberturaCollection();
		for (int i=0;i<3;i++){
			String nombreCampoEspecial  = exportadorCabecerasEspeciales.normalizarCabeceraExcel("CUBIERTA_"+(i+1));
	        SimpleField simpleField = KmlFactory.createSimpleField();
			simpleField.setName(nombreCampoEspecial);
            simpleField.setType("string");
            schema.addToSimpleField(simpleField);	
            
            
            // A slot is empty when the entity has no list, or has fewer entries than the slot
            // index. For example, with one entry the first field is filled and the second and
            // third hold empty strings.
            boolean existeCubiertaCobertura = true;
            if (listaCubiertaCobertura==null){
            	existeCubiertaCobertura = false;
            }
            
            if (listaCubiertaCobertura!=null){
            	if (i>=listaCubiertaCobertura.size()){
            		 existeCubiertaCobertura = false;
            	}
            	
            }
            
            
            String valorCubiertaCobertura = "";
            if (existeCubiertaCobertura){
            	// The value is the vegetation cover text, then " / ", then the spatial coverage
            	// text of the same entry.
            	CubiertaYCobertura cubiertaYCobertura = listaCubiertaCobertura.get(i);
				valorCubiertaCobertura = cubiertaYCobertura.getCubiertaVegetacional().getCubiertaVegetacional();
            	valorCubiertaCobertura +=" / "+cubiertaYCobertura.getCoberturaEspacialVegetacional().getCoberturaEspacialVegetacional();
            }	
          
          
            
            SimpleData simpleData = KmlFactory.createSimpleData(nombreCampoEspecial);
            simpleData.withValue(valorCubiertaCobertura);
            schemaData.addToSimpleData(simpleData);
		}
	}
	
	
	/**
	 * Same pattern for functional typologies, with prefix TIPOLOGIA_, checked against the entity's
	 * description.
	 */
	private void exportarTipologia(SchemaData schemaData, Schema schema, EntidadArqueologica e ){
		ExportadorCabecerasExpeciales exportadorCabecerasEspeciales = new ExportadorCabecerasExpeciales();
		List<TipologiaFuncional> tipologias = Arqueo.getInstancia().getMantenedorUtil().getListaTipologiaFuncionalPreponderante();
		for (TipologiaFuncional t : tipologias){
			String nombreCampoEspecial  = exportadorCabecerasEspeciales.normalizarCabeceraExcel(t.getTipologia());
			nombreCampoEspecial = nombreCampoEspecial.toUpperCase();
			nombreCampoEspecial = "TIPOLOGIA_"+nombreCampoEspecial;
			

			String valor = "";
			if (e.getDescripcion().getTipologiaFpCollection().contains(t)){
				valor = "X";
			}
			else {
				valor = "";
			}
			crearSchemaYSchemaData(schemaData, schema, nombreCampoEspecial, valor);
		}
	}
	
	/**
	 * Same pattern for land uses, with prefix USO_SUELO_, checked against the entity's
	 * conservation data.
	 */
	private void exportarUsosDeSuelo(SchemaData schemaData, Schema schema, EntidadArqueologica e ){
		ExportadorCabecerasExpeciales exportadorCabecerasEspeciales = new ExportadorCabecerasExpeciales();
		List<UsoSuelo> usosSuelo = Arqueo.getInstancia().getMantenedorUtil().getListaUsosDelSuelo();
		for (UsoSuelo usoSuelo : usosSuelo){
			String nombreCampoEspecial  = exportadorCabecerasEspeciales.normalizarCabeceraExcel(usoSuelo.getUsoSuelo());
			nombreCampoEspecial = nombreCampoEspecial.toUpperCase();
			nombreCampoEspecial = "USO_SUELO_"+nombreCampoEspecial;
			

			String valor = "";
			if (e.getConservacion().getUsoSueloCollection().contains(usoSuelo)){
				valor = "X";
			}
			else {
				valor = "";
			}
			crearSchemaYSchemaData(schemaData, schema, nombreCampoEspecial, valor);
		}
	}
	
	/**
	 * Declares a string field in the schema and sets its value in the schema data under the
	 * identical name. A KML reader pairs the two by that name, so both must use the same string.
	 */
	public void crearSchemaYSchemaData(SchemaData schemaData, Schema schema, String nombreCampoEspecial, String valor){
		SimpleField simpleField = KmlFactory.createSimpleField();
		simpleField.setName(nombreCampoEspecial);
        simpleField.setType("string");
        schema.addToSimpleField(simpleField);
        
        SimpleData simpleData = KmlFactory.createSimpleData(nombreCampoEspecial);
        simpleData.withValue(valor);
        schemaData.addToSimpleData(simpleData);	
	}
}
