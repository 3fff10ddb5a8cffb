package cl.talvorix.arqueo.geoportal;

import cl.talvorix.arqueo.persistencia.AdscripcionCultural;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.Cronologia;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a WFS 1.0.0 Insert transaction for one EntidadArqueologica and sends it by HTTP POST.
 * Intermediate results live in fields, so each call depends on the order in which enviarRegistro
 * fills them.
 */
public class EnviarRegistro {
    /**
     * Static, so every instance shares the last document built; enviarRegistro writes it and
     * enviarPOST reads it.
     */
    private static String codigoXML;
    private String coordenadas, denominacionOficial, otrasDenominaciones, referenciaUbicacion, evidenciaInmueble, tipologiaFuncional,
            periodoTemporalidad, periodoCultural, fechas, adscripcionCultural;
    private int region, comuna;

    String XMLSegunTipoCoordenada; // coordenada puntual, lineal o poligonal
    String feature; // nombre de coordenada puntual, lineal o poligonal

    public void enviarRegistro(EntidadArqueologica e) {
        // primero metodo que setea en el campo coordenadas los valores pares XY
        coordenadas(e);
        if (feature == null) {
            System.err.println("Registro sin coordenadas validas; no se envia.");
            return;
        }
        denominacionOficial=null;
        otrasDenominaciones= null;
        region=region(e);
        comuna=comuna(e);
        // Unlike region() and comuna(), a null localización here is not caught; the exception
        // leaves enviarRegistro before anything is sent.
        referenciaUbicacion=e.getLocalizacion().getLocalizacionRelativa();
        evidenciaInmueble=cadenaEvidenciasInmuebles(e);
        tipologiaFuncional=cadenaTipologiaFp(e);
        periodoTemporalidad=cadenaPeriodoTemporalidad(e);
        periodoCultural=cadenaPeriodoCultural(e);
        fechas=cadenaFechas(e);
        adscripcionCultural=cadenaAdscripcionCultural(e);

        // agregar coordenadas dentro de campo de XML
        codigoXML = "<wfs:Transaction xmlns:wfs=\"http://www.opengis.net/wfs\" version=\"1.0.0\" service=\"WFS\">\n"
                    + "\t<wfs:Insert>\n"
                    + "\t\t<feature:"+feature+" xmlns:feature=\"http://www.openplans.org/cmn\">\n\n";

        codigoXML +=XMLSegunTipoCoordenada;

        // periodoTemporalidad is not escaped because it only ever holds fixed words;
        // denominacionOficial and otrasDenominaciones are always null and appear as the text
        // "null".
        codigoXML += "\t\t\t<feature:denominacion_oficial>" + denominacionOficial + "</feature:denominacion_oficial>\n"
                + "\t\t\t<feature:otras_denominaciones>" + otrasDenominaciones + "</feature:otras_denominaciones>\n"
                + "\t\t\t<feature:region>" + region + "</feature:region>\n"
                + "\t\t\t<feature:comuna>" + comuna + "</feature:comuna>\n"
                + "\t\t\t<feature:referencia_ubicacion>" + escaparXML(referenciaUbicacion) + "</feature:referencia_ubicacion>\n"
                + "\t\t\t<feature:evidencia_inmueble>" + escaparXML(evidenciaInmueble) + "</feature:evidencia_inmueble>\n"
                + "\t\t\t<feature:tipologia_funcional_ponderante>" + escaparXML(tipologiaFuncional) + "</feature:tipologia_funcional_ponderante>\n"
                + "\t\t\t<feature:periodo_temporalidad>" + periodoTemporalidad + "</feature:periodo_temporalidad>\n"
                + "\t\t\t<feature:periodo_cultural>" + escaparXML(periodoCultural) + "</feature:periodo_cultural>\n"
                + "\t\t\t<feature:fechas>" + escaparXML(fechas) + "</feature:fechas>\n"
                + "\t\t\t<feature:adscripcion_cultural>" + escaparXML(adscripcionCultural) + "</feature:adscripcion_cultural>\n"
                + "\t\t\t<feature:CREATED>administrador</feature:CREATED>\n"
                + "\t\t\t<feature:CREATION_DATE>2012-10-10</feature:CREATION_DATE>\n"
                + "\t\t\t<feature:MODIFIED>administrador</feature:MODIFIED>\n"
                + "\t\t\t<feature:MODIFICATION_DATE>2012-10-10</feature:MODIFICATION_DATE>\n"
                + "\t\t\t<feature:validado>1</feature:validado>\n"
                + "\t\t</feature:"+feature+">\n\t</wfs:Insert>\n"
                + "</wfs:Transaction>";

        System.out.println("XML enviado: " + codigoXML);
        enviarPOST();
    }

    /**
     * Escapa los caracteres especiales de XML en un valor de texto
     */
    private static String escaparXML(String valor) {
        if (valor == null) {
            return "null";
        }
        // Ampersand must be replaced first; otherwise the "&" inside "&lt;" would be escaped
        // again, so "a<b" would become "a&amp;lt;b" instead of "a&lt;b". A null value yields the
        // text "null", the same as the unescaped fields get from string concatenation.
        return valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

     /**
     * XML de coordenadas puntuales, que se formaliza para insertar en enviarRegistro
     */
    public String coordenadasPuntual(String coordenadas){
        return ""
                + "\t\t\t<feature:the_geom>\n"
                + "\t\t\t<gml:Point xmlns:gml=\"http://www.opengis.net/gml\" srsName=\"EPSG:32719\">\n "
                + "\t\t\t<gml:coordinates decimal=\".\" cs=\",\" ts=\" \">"+coordenadas+"\n"
                + "\t\t\t</gml:coordinates>\n"
                + "\t\t\t</gml:Point>\n"
                + "\t\t\t</feature:the_geom>\n\n" ;
    }

    /**
     * XML de coordenadas de linea de inmuebles, que se formaliza para insertar en enviarRegistro
     */
    public String coordenadasLineal(String coordenadas){
        return ""
                + "\t\t\t<feature:the_geom>\n"
                + "\t\t\t<gml:MultiLineString xmlns:gml=\"http://www.opengis.net/gml\" srsName=\"EPSG:32719\">\n"
                + "\t\t\t<gml:lineStringMember>\n"
                + "\t\t\t<gml:LineString>\n"
                + "\t\t\t<gml:coordinates decimal=\".\" cs=\",\" ts=\" \">"+coordenadas+"\n"
                + "\t\t\t</gml:coordinates>\n"
                + "\t\t\t</gml:LineString>\n"
                + "\t\t\t</gml:lineStringMember>\n"
                + "\t\t\t</gml:MultiLineString>\n"
                + "\t\t\t</feature:the_geom>\n\n" ;
    }

    /**
     * XML de coordenadas poligonales, que se formaliza para insertar en enviarRegistro
     */
    public String coordenadasPoligono(String coordenadas){
        return ""
                + "\t\t\t<feature:the_geom>\n"
                + "\t\t\t<gml:MultiPolygon xmlns:gml=\"http://www.opengis.net/gml\" srsName=\"EPSG:32719\">\n"
                + "\t\t\t<gml:polygonMember>\n"
                + "\t\t\t<gml:Polygon>\n"
                + "\t\t\t<gml:outerBoundaryIs>\n"
                + "\t\t\t<gml:LinearRing>\n"
                + "\t\t\t<gml:coordinates decimal=\".\" cs=\",\" ts=\" \">"+coordenadas+"\n"
                + "\t\t\t</gml:coordinates>\n"
                + "\t\t\t</gml:LinearRing>\n"
                + "\t\t\t</gml:outerBoundaryIs>\n"
                + "\t\t\t</gml:Polygon>\n"
                + "\t\t\t</gml:polygonMember>\n"
                + "\t\t\t</gml:MultiPolygon>\n"
                + "\t\t\t</feature:the_geom>\n\n" ;
    }

    public void coordenadas(EntidadArqueologica e) {
        String coordenadasXY="";
        int contadorPares=0;
        // This runs outside the try, so a missing representación or geometry type propagates to
        // the caller.
        boolean esPoligono=e.getRepresentacion().getGeometriaRepresentacionId().getValor().equals("Poligono");

        Coordenadas c;
        try {
            // A collection that is not a List, or a null one, is caught and printed, and leaves
            // zero pairs.
            List<Coordenadas> cor = (List<Coordenadas>) e.getRepresentacion().getCoordenadasCollection();
            for(Iterator<Coordenadas> i=cor.iterator();i.hasNext();){
                c=i.next();
                // Each pair is written as "X,Y" followed by a space, which matches cs="," and ts="
                // " in the GML coordinates element.
                coordenadasXY += "\n\t\t\t\t" + c.getEjeX() + ","+c.getEjeY()+" ";
                contadorPares++;//por cada iteracion del iterador suma un par de coordenadas, asi que si el iterador recorre solo 1 vez solo trae 1 par.
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        XMLSegunTipoCoordenada=null;
        feature=null;
        // Pair count and geometry type choose the GML block and feature type. More than one pair
        // with "Poligono" gives a polygon, exactly one pair without it gives a point, and more
        // than one without it gives a line. Zero pairs, or one pair with "Poligono", match no
        // branch, so XMLSegunTipoCoordenada and feature stay null and enviarRegistro sends
        // nothing.
        if (contadorPares>1 && esPoligono){//entonces es poligonal
                    XMLSegunTipoCoordenada=coordenadasPoligono(coordenadasXY);
                    // The trailing space ends up before ">" in the closing tag, which XML allows.
                    feature ="sitios_arqueologicos_prueba_pol ";
        }else if (contadorPares == 1 && !esPoligono){//entonces es puntual
                    XMLSegunTipoCoordenada=coordenadasPuntual(coordenadasXY);
                    feature ="sitios_arqueologicos_prueba_pun ";
        }else if (contadorPares>1 && !esPoligono){ //entonces es lineal
                    XMLSegunTipoCoordenada=coordenadasLineal(coordenadasXY);
                    feature ="sitios_arqueologicos_prueba_lin ";
        }
        coordenadas=coordenadasXY;
    }

    /**
     * Returns 0 when any link in the chain is null.
     */
    public int region(EntidadArqueologica e) {
        int region_id = 0;
        try {
            region_id = e.getLocalizacion().getRegionId().getCodigoRegion();
        } catch (Exception npe) {
        }
        return region_id;
    }

    public int comuna(EntidadArqueologica e) {
        int comuna_id = 0;
        try {
            comuna_id = e.getLocalizacion().getComunaId().getCodigoComuna();
        } catch (Exception npe) {
        }
        return comuna_id;
    }

    public String cadenaEvidenciasInmuebles(EntidadArqueologica e) {
        String cadenaEvidencias = "";
        try {
            List<EvidenciaInmueble> evInm = (List<EvidenciaInmueble>) e.getEvidenciasCulturales().getEvidenciaInmuebleCollection();
            for (EvidenciaInmueble ev : evInm) {
                cadenaEvidencias += ev.getEvidenciaInmueble() + ",";
            }
            // Drops the trailing comma, so "A,B," becomes "A,B". An empty list makes this
            // substring(0, -1) throw; the catch then returns "". If an exception is thrown inside
            // the loop, the partial string is returned with its comma still on.
            cadenaEvidencias = cadenaEvidencias.substring(0, cadenaEvidencias.length() - 1);
        } catch (Exception npe) {
        }

        return cadenaEvidencias;
    }

    public String cadenaTipologiaFp(EntidadArqueologica e) {
        String cadenaTipologia = "";
        try {
            List<TipologiaFuncional> tipologiaFp = (List<TipologiaFuncional>) e.getDescripcion().getTipologiaFpCollection();
            for (TipologiaFuncional tfp : tipologiaFp) {
                cadenaTipologia += tfp.getTipologia() + ",";
            }
            cadenaTipologia = cadenaTipologia.substring(0, cadenaTipologia.length() - 1);
        } catch (Exception npe) {
        }
        return cadenaTipologia;

    }

    public String cadenaPeriodoCultural(EntidadArqueologica e) {
        String cadenaPeriodo = "";
        try {
            List<PeriodoEspecifico> periodoEsp = (List<PeriodoEspecifico>) e.getDescripcion().getPeriodoEspecificoCollection();
            for (PeriodoEspecifico periodo : periodoEsp) {
                cadenaPeriodo += periodo.getPeriodoEspecifico() + ",";
            }
            cadenaPeriodo = cadenaPeriodo.substring(0, cadenaPeriodo.length() - 1);
        } catch (Exception npe) {
        }
        return cadenaPeriodo;
    }

    public String cadenaFechas(EntidadArqueologica e) {

        String cadenaFechas = "";
        try {
            List<Cronologia> cronologia = (List<Cronologia>) e.getDescripcion().getCronologiaCollection();

            for (Cronologia cron : cronologia) {
                cadenaFechas += cron.getCronologia() + ",";
            }
            cadenaFechas = cadenaFechas.substring(0, cadenaFechas.length() - 1);
        } catch (Exception npe) {
        }
        return cadenaFechas;
    }

    public String cadenaAdscripcionCultural(EntidadArqueologica e) {
        String cadenaAdscripcion = "";
        try {
            List<AdscripcionCultural> adscripcion = (List<AdscripcionCultural>) e.getDescripcion().getAdscripcionCulturalCollection();
            for (AdscripcionCultural ad : adscripcion) {
                cadenaAdscripcion += ad.getAdscripcionCultural() + ",";
            }
            cadenaAdscripcion = cadenaAdscripcion.substring(0, cadenaAdscripcion.length() - 1);
        } catch (Exception npe) {
        }
        return cadenaAdscripcion;
    }

    public String cadenaPeriodoTemporalidad(EntidadArqueologica e) {
        String cadenaPeriodo = "";
        try {
            //PeriodoActual, PeriodoHistorico,PeriodoIndeterminado,PeriodoPrehispanico,PeriodoSubactual;
            boolean[] periodos = new boolean[5];
            periodos[0] = e.getDescripcion().getPeriodoActual();
            periodos[1] = e.getDescripcion().getPeriodoHistorico();
            periodos[2] = e.getDescripcion().getPeriodoIndeterminado();
            periodos[3] = e.getDescripcion().getPeriodoPrehispanico();
            periodos[4] = e.getDescripcion().getPeriodoSubactual();

            if (periodos[0] == true) {
                cadenaPeriodo += "Actual,";
            }
            if (periodos[1] == true) {
                cadenaPeriodo += "Historico,";
            }
            if (periodos[2] == true) {
                cadenaPeriodo += "Indeterminado,";
            }
            if (periodos[3] == true) {
                cadenaPeriodo += "Prehispanico,";
            }
            if (periodos[4] == true) {
                cadenaPeriodo += "Subactual,";
            }
            // With no period flag set, the string is empty, the substring throws, and the result
            // is "". Words always follow this fixed order, for example "Historico,Prehispanico".
            cadenaPeriodo = cadenaPeriodo.substring(0, cadenaPeriodo.length() - 1);
        } catch (Exception npe) {
        }
        return cadenaPeriodo;
    }

    /**
     * Envia el XML por POST y recibe respuesta
     */
    private void enviarPOST() {
        URL url;
        HttpURLConnection conn = null;
        OutputStreamWriter wr = null;
        BufferedReader rd = null;
        String line, response = "";
        try {

            // Direccion URL a la que se accedera
            url = new URL("http://sig.geoportal.example/geoscmn/cmn/wfs");
            conn = (HttpURLConnection) url.openConnection();
            // Must be set before getOutputStream(), which rejects writing otherwise.
            // getOutputStream() also opens the connection, so the later connect() call has no
            // further effect.
            conn.setDoOutput(true);
            conn.setAllowUserInteraction(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");   // tipo de envio a mandar. html, texto plano, etc...
            conn.setDefaultUseCaches(false);

            // Se crea un stream de salida con los parametros XML
            wr = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            wr.write(codigoXML);
            wr.flush();

            // Se ejecuta el proceso de conexion
            conn.connect();

            //crea un lector del stream de entrada
            rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            // se almacena todo el stream en formato texto, en la variable respuesta
            while ((line = rd.readLine()) != null) {
                // Lines are joined without separators, so a multi-line response prints as one
                // line.
                response += line;
            }

            System.out.println("Respuesta a POST asignar coordenadas: " + response);

            System.out.println("Localización dibujada; coordenadas:" + coordenadas);



        } catch (UnknownHostException ex) {
            throw new RuntimeException("fallo conexión a host!", ex);
        } //catch específico para host no encontrado.
        catch (Exception e) {
            throw new RuntimeException(e);

        } finally {
            // Closing the writer and the reader happens even when sending or reading fails; a
            // close error is only printed.
            try {
                if (wr != null) {
                    wr.close();
                }
                if (rd != null) {
                    rd.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

}
