/*
 * Fills an HTML report template with the fields of the current archaeological entity, shows it in
 * a preview window and renders it to a PDF file. export first calls configurarMap, which has the
 * procesar methods turn the entity into placeholder text in map and record some value classes in
 * tipoPropiedad. procesarImagenes and procesarCabeceras write image files into tmp along the way.
 * crearCopiaYReemplazar then swaps each template line's ${key} for its text, writing
 * tmp/copia.html with HTML entities for the preview and returning an entity-free buffer for the
 * PDF parser. cambiarAcentos and cambiarAcentosInverso, switched by pasarTextosAHtml, convert
 * accented characters to and from entities throughout. The remaining methods draw question screens
 * onto an iText document through a Graphics2D.
 */
package cl.talvorix.arqueo.acciones.exportacionPDF;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.logica.pantallaPregunta.PantallaPreguntaI;
import cl.talvorix.arqueo.persistencia.AdscripcionCultural;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.Cronologia;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;
import cl.talvorix.custom.acciones.ExportadorImagenes;
import cl.talvorix.recursos.UbicacionRecursos;
import cl.talvorix.util.UtilidadesArchivos;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.StringBufferInputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.simple.FSScrollPane;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ExportadorPDF {

    private String participantName;
    private String projectName;
    private int letterWidth = 612;
    private int letterHeigth = 790;
    private DibujaTipoPregunta dibujaTipoPregunta;
    /**
     * Placeholder name to replacement text, rebuilt on every export call and read line by line in
     * crearCopiaYReemplazar. A key may map to null, as decreto or rol do when the entity has no
     * value, and that case prints "-" just like a key that is absent.
     */
    public HashMap<String, String> map;
    /**
     * Holds, for some numeric keys, the class of the value behind the text in map, for example
     * Double for metros when the entity has none and the text is "0".
     */
    public HashMap<String, Class> tipoPropiedad;
    /**
     * When false, cambiarAcentos and cambiarAcentosInverso return their input unchanged, so values
     * reach the template with only & and < escaped. Being a Boolean, a null here makes both
     * methods throw on unboxing.
     */
    private Boolean pasarTextosAHtml = true;

    public ExportadorPDF() {
    }

    /**
     * Runs the whole report: collect values, fill the template, show a preview, then parse the
     * filled text and write the PDF to fileToExport. The tmp directory must exist relative to the
     * working directory, since the copy, the images and the base URL all live there.
     */
    public void export(File fileToExport) {
        try {
            // The entity comes from the application singleton, so the report always reflects
            // whatever entity is current at the moment of the call.
            EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

            // Fresh maps on each call keep values from an earlier export from leaking into keys
            // the current entity does not set, such as tipoPoligono.
            map = new HashMap<String, String>();
            tipoPropiedad = new HashMap<String, Class>();
            configurarMap(ea, map, tipoPropiedad);

            XHTMLPanel panel = new XHTMLPanel();
            InputStream isOriginal = null;
            // The environment picks the template, pruebaSinRegistro.html or prueba.html, both
            // loaded as resources from this class's package.
            if (Ambiente.isSitusNormal()) {
                isOriginal = this.getClass().getResourceAsStream("pruebaSinRegistro.html");
            } else {
                isOriginal = this.getClass().getResourceAsStream("prueba.html");
            }
            // Must run before the FileInputStream below opens tmp/copia.html, because that file is
            // written here and closed before this call returns.
            StringBuffer buf = crearCopiaYReemplazar(isOriginal);

            InputStream isCopia = new FileInputStream("tmp/copia.html");
            // The tmp directory's URL is the base for both the panel and the renderer, so relative
            // references in the document resolve against tmp, where procesarImagenes and
            // procesarCabeceras put their files.
            String url = (new File("tmp")).toURI().toURL().toString();
            try {
                // The preview reads the entity-bearing copy, which the panel can display, while
                // the PDF path below uses the decoded buffer instead.
                panel.setDocument(isCopia, url);

                // A new 1024x768 window opens on every export, and the finally block closes the
                // copy's stream whether or not the document loads.
                FSScrollPane scroll = new FSScrollPane(panel);
                JFrame frame = new JFrame("Situs");
                frame.getContentPane().add(scroll);
                frame.pack();
                frame.setSize(1024, 768);
                frame.setVisible(true);
            } finally {
                isCopia.close();
            }

            //ahora si exporto a PDF
            // The renderer works from the parsed buffer, not from tmp/copia.html.
            ITextRenderer renderer = new ITextRenderer();
            System.out.println("antes de parsear...");

            // With validation off the parser only checks well-formedness, so the template must be
            // well-formed XML after substitution, which is why values are escaped in
            // crearCopiaYReemplazar.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            DocumentBuilder builder = dbf.newDocumentBuilder();

            // The XHTML 1.0 Strict DTD is replaced by an empty one, so the parser does not read
            // that DTD even though validation is off. Any other system id returns null and falls
            // back to default resolution. As a result the DTD no longer defines named entities
            // such as &aacute;. The parsed text must therefore hold plain characters, which is why
            // buf is built through cambiarAcentosInverso.
            builder.setEntityResolver(new EntityResolver() {

               @Override
                public InputSource resolveEntity(String publicId, String systemId)
                       throws SAXException, IOException {
                   if (systemId.contains("xhtml1-strict.dtd")){
                       return new InputSource(new StringReader(""));
                   } else {
                       return null;
                   }
               }
            });

            System.out.println("1antes de parsear...");
            // The buffer is parsed from memory, so tmp/copia.html is not read again on this path.
            Document doc = builder.parse(new StringBufferInputStream(buf.toString()));
            System.out.println("2antes de parsear...");

            // layout must come before createPDF; the renderer can only write pages it has already
            // laid out.
            renderer.setDocument(doc, url);
            renderer.layout();
            // The target file is created or overwritten, and the stream is closed in finally even
            // when PDF creation fails.
            FileOutputStream os = new FileOutputStream(fileToExport);
            try {
                renderer.createPDF(os);
            } finally {
                os.close();
            }
        } catch (Exception ex) {
            // Any failure ends here as a logged error, including a failure in
            // crearCopiaYReemplazar, and no exception reaches the caller.
            Logger.getLogger(ExportadorPDF.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Writes two forms of the filled template. tmp/copia.html keeps the entities and feeds the
     * preview panel. The returned buffer has the entities turned back into characters and feeds
     * the PDF parser. Lines are written without line terminators, so both forms end up as a single
     * line. The tmp directory must already exist; on any IOException the stack trace is printed
     * and the exception is rethrown wrapped in an IllegalStateException.
     */
    private StringBuffer crearCopiaYReemplazar(InputStream is) {
        // Filled in parallel with copia.html, one template line per iteration, so both outputs
        // keep the same line order.
        StringBuffer buf = new StringBuffer();
        File copia = new File("tmp/copia.html");
        BufferedWriter out = null;
        BufferedReader in = null;
        try {
            out = new BufferedWriter(new FileWriter(copia));
            in = new BufferedReader(new InputStreamReader(is));
            String str;
            while ((str = in.readLine()) != null) {
                // Only one placeholder per line is filled. For "a ${x} b ${y} c" the greedy
                // patterns pick y, and reemplazar yields "a ${x} b VALUE c", leaving ${x} in
                // place.
                String clave = getNombreClave(str);
                String cambio = map.get(clave);
                if (clave != null && cambio != null) {
                    // Entities are undone first so escaparXml does not turn &aacute; into
                    // &amp;aacute;, then restored. Trace "R&iacute;o & Mar": inverse gives "Río &
                    // Mar", escaping gives "Río &amp; Mar", cambiarAcentos gives "R&iacute;o &amp;
                    // Mar". The buffer then gets "Río &amp; Mar", whose &amp; stays for the
                    // parser.
                    String nuevo = reemplazar(str, clave, cambiarAcentos(escaparXml(cambiarAcentosInverso(cambio))));
                    out.write(nuevo);
                    buf.append(cambiarAcentosInverso(nuevo));
                } else {
                    // A placeholder the maps do not fill, or whose value is null, is shown as "-",
                    // so the report never shows a raw ${key}.
                    if (clave != null && cambio == null) {
                        String nuevo = reemplazar(str, clave, "-");
                        out.write(nuevo);
                        buf.append(cambiarAcentosInverso(nuevo));
                    } else {
                        // readLine strips line terminators and none are written back, so each
                        // output ends up as one long line; the template must not rely on line
                        // breaks inside pre-formatted text.
                        out.write(str);
                        buf.append(cambiarAcentosInverso(str));
                    }
                }
            }
            // Closing here flushes copia.html before the caller opens it; the finally block covers
            // the paths where an exception skips these lines.
            in.close();
            out.close();
            return buf;
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } finally {
            UtilidadesArchivos.cerrar(in);
            UtilidadesArchivos.cerrar(out);
        }
    }

    /**
     * Only & and < are escaped, the two characters that cannot appear raw in XML text. Replacing &
     * first keeps the &lt; produced next from becoming &amp;lt;. Quotes and > pass through, so
     * values must only land in element text, never inside attribute values.
     */
    private static String escaparXml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    /**
     * For each menu node this initialises its question screen, starts a new page and draws names
     * through DibujaPdf with a fixed text and no data. The values read from the entity and the
     * section title are discarded.
     */
    private void crearReporte(PdfContentByte cb, com.lowagie.text.Document document, Vector<NodoMenu> nodos) {
        Arqueo.getInstancia().getEntidadArqueologica();

        for (int j = 0; j < nodos.size(); j++) {
            NodoMenu qn = nodos.get(j);
            qn.getPantallaPregunta().iniciar();

            qn.getTituloSeccion();

            document.newPage();
            DibujaPdf.dibujarNombres("aaa", null, document);
        }
    }

    /**
     * Draws one node's question through a 300 by 150 Graphics2D created on the content byte, with
     * fonts mapped by DefaultFontMapper. The question screen must be a JPanel, or the cast throws
     * ClassCastException.
     */
    public void drawQuestionTextOrSmallQuestion(PdfContentByte cb, NodoMenu qn, com.lowagie.text.Document document) {
        DefaultFontMapper mapper = new DefaultFontMapper();
        Graphics2D g2dNuevo = cb.createGraphics(300, 150, mapper);
        JPanel o = (JPanel) qn.getPantallaPregunta();
        PantallaPreguntaI aip = qn.getPantallaPregunta();
        drawQuestion(aip, document, g2dNuevo, o);
    }

    private void dibujarCurriculum(PdfContentByte cb, com.lowagie.text.Document document, Vector<NodoMenu> nodos) {
        try {
            Arqueo.getInstancia().getEntidadArqueologica();
            Paragraph title2 = new Paragraph("Curriculum", getHeaderFont());
            document.add(title2);
            // Nodes 1 through 6 are drawn and node 0 is skipped, so nodos needs at least seven
            // entries or Vector.get throws ArrayIndexOutOfBoundsException. A DocumentException
            // from adding the title is printed and not passed on.
            for (int i = 1; i <= 6; i++) {
                NodoMenu qn = nodos.get(i);
                drawQuestionTextOrSmallQuestion(cb, qn, document);
            }
            document.newPage();
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
    }

    private void dibujarEncuesta(PdfContentByte cb, com.lowagie.text.Document document, Vector<NodoMenu> nodos) {
        try {
            Paragraph title2 = new Paragraph("AutoevaluaciÃ³n", getHeaderFont());
            document.add(title2);
            // The loop runs exactly once, for node 19, so nodos needs at least twenty entries.
            for (int i = 19; i <= 19; i++) {
                NodoMenu qn = nodos.get(i);
                drawQuestionTextOrSmallQuestion(cb, qn, document);
            }
            document.newPage();
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
    }

    void dibujarIdeaNegocio(PdfContentByte cb, com.lowagie.text.Document document, Vector<NodoMenu> nodos) {
        try {
            Paragraph title2 = new Paragraph("Idea Negocio", getHeaderFont());
            document.add(title2);
            // Draws the ten nodes 8 through 17 inclusive, so nodos needs at least eighteen
            // entries; add failures are printed, not propagated.
            for (int i = 8; i <= 17; i++) {
                NodoMenu qn = nodos.get(i);
                drawQuestionTextOrSmallQuestion(cb, qn, document);
            }
            document.newPage();
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A screen that offers a print component is drawn leaf by leaf through dibujaTipoPregunta,
     * element by element when that component is a Vector. A screen without one is printed as a
     * panel straight into g2. getComponenteImpresion is called several times and is expected to
     * return the same object each time.
     */
    public void drawQuestion(PantallaPreguntaI aip, com.lowagie.text.Document document, Graphics2D g2, JPanel o) {
        if (aip.getComponenteImpresion() != null) {

            System.out.println("2.1");
            //Si es un Vector
            if (aip.getComponenteImpresion() instanceof Vector) {
                System.out.println("2.1.1");
                Vector v = (Vector) aip.getComponenteImpresion();
                for (int i = 0; i < v.size(); i++) {
                    dibujaTipoPregunta.drawLeaf(v.get(i), document, g2);
                }
            } else {
                System.out.println("2.1.2");
                //Si no es un vector
                dibujaTipoPregunta.drawLeaf(aip.getComponenteImpresion(), document, g2);

            }
        } else {
            System.out.println("2.2");

            // Translate comes before scale, so the offset stays in unscaled units: a panel point
            // at (100, 40) lands at (85, 84), that is 0.85 times x and 0.85 times y plus 50.
            g2.translate(0, 50);
            g2.scale(0.85, 0.85);
            o.print(g2);
        }
    }

    /**
     * Helvetica 18 in white, RGB 255,255,255, so a header in this font only shows on a dark
     * background.
     */
    public Font getHeaderFont() {
        Color bc = new Color(255, 255, 255);
        return FontFactory.getFont(FontFactory.HELVETICA, 18, Font.NORMAL, bc);
    }

    /**
     * The entity's sub-objects (descripción, descripción ambiental, conservación, evidencias,
     * localización, representación, obtención and registro de fuentes) are dereferenced without
     * null checks, so they must all be non-null. The last two steps write files into tmp rather
     * than map entries.
     */
    public void configurarMap(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {
        procesarIdentificacion(ea, map, tipoPropiedad);
        procesarDescripcion(ea, map, tipoPropiedad);
        procesarDescripcionEmplazamiento(ea, map, tipoPropiedad);
        procesarConservacion(ea, map, tipoPropiedad);
        procesarEvidenciasCulturarles(ea, map, tipoPropiedad);
        procesarGeorreferenciacion(ea, map, tipoPropiedad);
        procesarObtencionCoordenadas(ea, map, tipoPropiedad);
        procesarRegistrosyFuentes(ea, map, tipoPropiedad);
        procesarImagenes(ea);
        procesarCabeceras();
    }

    /**
     * Names are joined with a leading space per item and " - " between them, so names A and B give
     * " A -  B", with a double space, and an empty collection gives "".
     */
    public void procesarIdentificacion(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {

        String s = "";
        int i = 0;
        for (Nombre n : ea.getNombreCollection()) {
            if (i > 0) {
                s = s + " - ";
            }
            i++;
            s = s + " " + n.getNombre();
        }

        s = cambiarAcentos(s);
        map.put("nombre", s);
        // A missing correlative becomes "-" here instead of "null" from string concatenation.
        if (ea.getCorrelativoRegistro() != null) {
            map.put("correlativo", "" + ea.getCorrelativoRegistro());
        } else {
            map.put("correlativo", "-");
        }
        if (ea.getEstadoPatrimonioId() != null) {
            String Estado = ea.getEstadoPatrimonioId().getDescripcion();
            Estado = cambiarAcentos(Estado);
            map.put("estado", Estado);
        } else {
            map.put("estado", "-");
        }

        // A missing region yields an empty code. That empty value is not null, so the template
        // shows an empty field rather than "-".
        String codigoSubdere = getCodigoSubdere(ea);
        map.put("codigosubdere", codigoSubdere);

    }

    public void procesarDescripcion(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {


        // The "Sin Observaciones" default applies only to observation fields; other missing single
        // values get "-".
        if (ea.getDescripcion().getObservacionesFuncionalidadContexto() != null) {
            String obs = ea.getDescripcion().getObservacionesFuncionalidadContexto();
            obs = cambiarAcentos(obs);
            map.put("obsFunContext", obs);
        } else {
            map.put("obsFunContext", "Sin Observaciones");
        }
        if (ea.getDescripcion().getPotencialEstratigraficoId() != null) {
            // These texts skip cambiarAcentos, but crearCopiaYReemplazar applies it to every value
            // anyway, so the output ends up the same as for converted fields.
            map.put("tipodeposito", ea.getDescripcion().getPotencialEstratigraficoId().getPotencial());
        } else {
            map.put("tipodeposito", "-");
        }
        if (ea.getDescripcion().getComponentesCulturalesId() != null) {
            map.put("componentes", ea.getDescripcion().getComponentesCulturalesId().getComponentes());
        } else {
            map.put("componentes", "-");
        }

        int i = 0;
        String pe = "";
        // This collection is iterated without a null check and must be non-null. The two
        // collections below are checked and give "" when null.
        for (PeriodoEspecifico p : ea.getDescripcion().getPeriodoEspecificoCollection()) {
            if (i > 0) {
                pe = pe + " - ";
            }
            i++;
            pe = pe + " " + p.getPeriodoEspecifico();
        }

        pe = cambiarAcentos(pe);
        map.put("periodoEspecifico", pe);

        if (ea.getDescripcion().getAdscripcionCulturalCollection() != null) {
            String ac = "";
            i = 0;
            for (AdscripcionCultural p : ea.getDescripcion().getAdscripcionCulturalCollection()) {
                if (i > 0) {
                    ac = ac + " - ";
                }
                i++;
                ac = ac + " " + p.getAdscripcionCultural();
            }

            ac = cambiarAcentos(ac);
            map.put("adscripcionCultural", ac);
        } else {
            map.put("adscripcionCultural", "");
        }
        i = 0;
        if (ea.getDescripcion().getCronologiaCollection() != null) {
            String cro = "";
            for (Cronologia p : ea.getDescripcion().getCronologiaCollection()) {
                if (i > 0) {
                    cro = cro + " - ";
                }
                i++;
                cro = cro + " " + p.getCronologia();
            }

            cro = cambiarAcentos(cro);
            map.put("cronologia", cro);
        } else {
            map.put("cronologia", "");
        }


        // Flags are appended in a fixed order, each with a trailing space. With actual and
        // prehispánico set, the result is "actual Prehispánico ". Each put overwrites the last, so
        // only the final value counts.
        String periodo = "";
        if (ea.getDescripcion().getPeriodoActual() == true) {
            periodo = periodo + "actual ";
        }
        map.put("periodo", periodo);
        if (ea.getDescripcion().getPeriodoHistorico() == true) {
            periodo = periodo + "Historico ";
        }
        map.put("periodo", periodo);
        if (ea.getDescripcion().getPeriodoIndeterminado() == true) {
            periodo = periodo + "Indeterminado ";
        }
        map.put("periodo", periodo);
        if (ea.getDescripcion().getPeriodoPrehispanico() == true) {
            periodo = periodo + "Prehispánico ";
        }
        map.put("periodo", periodo);
        if (ea.getDescripcion().getPeriodoSubactual() == true) {
            periodo = periodo + "Subactual ";
        }
        map.put("periodo", periodo);

        // getClass on the next line requires the surface value to be non-null, or a
        // NullPointerException aborts the export. The same holds for superexcavada.
        map.put("supertotal", "" + ea.getDescripcion().getSuperficieTotalSa());
        tipoPropiedad.put("supertotal", ea.getDescripcion().getSuperficieTotalSa().getClass());
        map.put("superexcavada", "" + ea.getDescripcion().getSuperficieExcabada());
        tipoPropiedad.put("superexcavada", ea.getDescripcion().getSuperficieExcabada().getClass());

        String tipologiaTotal = "";
        i = 0;
        // Same join rule as names: a leading space per item and " - " between items.
        for (TipologiaFuncional t : ea.getDescripcion().getTipologiaFpCollection()) {
            if (i > 0) {
                tipologiaTotal = tipologiaTotal + " - ";

            }
            i++;
            tipologiaTotal = tipologiaTotal + " " + t.getTipologia();
        }
        System.out.println(">> " + tipologiaTotal);
        tipologiaTotal = cambiarAcentos(tipologiaTotal);
        map.put("tipologia", tipologiaTotal);
    }

    /**
     * Maps 23 specific characters (Spanish accented vowels, ñ, diaeresis vowels and the degree
     * sign) to named entities; anything else passes unchanged. None of the search strings contains
     * a regex metacharacter, so replaceAll acts as a literal replace, and the targets are
     * disjoint, so order does not matter. Example: "Región 5°" becomes "Regi&oacute;n 5&deg;".
     */
    public String cambiarAcentos(String s) {
        if (!pasarTextosAHtml) {
            return s;
        }

        s = s.replaceAll("á", "&aacute;");
        s = s.replaceAll("Á", "&Aacute;");
        s = s.replaceAll("é", "&eacute;");
        s = s.replaceAll("É", "&Eacute;");
        s = s.replaceAll("í", "&iacute;");
        s = s.replaceAll("Í", "&Iacute;");
        s = s.replaceAll("ó", "&oacute;");
        s = s.replaceAll("Ó", "&Oacute;");
        s = s.replaceAll("ú", "&uacute;");
        s = s.replaceAll("Ú", "&Uacute;");
        s = s.replaceAll("ñ", "&ntilde;");
        s = s.replaceAll("Ñ", "&Ntilde;");
        s = s.replaceAll("ä", "&auml;");
        s = s.replaceAll("ë", "&euml;");
        s = s.replaceAll("ï", "&iuml;");
        s = s.replaceAll("ö", "&ouml;");
        s = s.replaceAll("ü", "&uuml;");
        s = s.replaceAll("Ä", "&Auml;");
        s = s.replaceAll("Ë", "&Euml;");
        s = s.replaceAll("Ï", "&Iuml;");
        s = s.replaceAll("Ö", "&Ouml;");
        s = s.replaceAll("Ü", "&Uuml;");
        s = s.replaceAll("°", "&deg;");

        return s;
    }

    /**
     * Reverses the 23 entities of cambiarAcentos. Other entities such as &amp; are kept, which the
     * XML parser needs. Text that already spelled out "&aacute;" before conversion also becomes
     * "á".
     */
    public String cambiarAcentosInverso(String s) {
        if (!pasarTextosAHtml) {
            return s;
        }

        s = s.replaceAll("&aacute;", "á");
        s = s.replaceAll("&Aacute;", "Á");
        s = s.replaceAll("&eacute;", "é");
        s = s.replaceAll("&Eacute;", "É");
        s = s.replaceAll("&iacute;", "í");
        s = s.replaceAll("&Iacute;", "Í");
        s = s.replaceAll("&oacute;", "ó");
        s = s.replaceAll("&Oacute;", "Ó");
        s = s.replaceAll("&uacute;", "ú");
        s = s.replaceAll("&Uacute;", "Ú");
        s = s.replaceAll("&ntilde;", "ñ");
        s = s.replaceAll("&Ntilde;", "Ñ");
        s = s.replaceAll("&auml;", "ä");
        s = s.replaceAll("&euml;", "ë");
        s = s.replaceAll("&iuml;", "ï");
        s = s.replaceAll("&ouml;", "ö");
        s = s.replaceAll("&uuml;", "ü");
        s = s.replaceAll("&Auml;", "Ä");
        s = s.replaceAll("&Euml;", "Ë");
        s = s.replaceAll("&Iuml;", "Ï");
        s = s.replaceAll("&Ouml;", "Ö");
        s = s.replaceAll("&Uuml;", "Ü");
        s = s.replaceAll("&deg;", "°");

        return s;
    }

    public void procesarDescripcionEmplazamiento(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {
        int i = 0;
        String cubiertaYCobertura = "";

        // Each entry reads two linked objects without null checks and is written as " cubierta ,
        // cobertura/". Two entries with values A1, B1 and A2, B2 give " A1 , B1/ -  A2 , B2/".
        for (CubiertaYCobertura cc : ea.getDescripcionAmbiental().getCubiertaYCoberturaCollection()) {

            String cobertura = cc.getCoberturaEspacialVegetacional().getCoberturaEspacialVegetacional();
            String cubierta = cc.getCubiertaVegetacional().getCubiertaVegetacional();
            if (i > 0) {
                cubiertaYCobertura = cubiertaYCobertura + " - ";

            }
            i++;
            cubiertaYCobertura = cubiertaYCobertura + " " + cubierta + " , " + cobertura + "/";
            System.out.println(">> " + cubiertaYCobertura);
        }
        System.out.println(">> " + cubiertaYCobertura);
        cubiertaYCobertura = cambiarAcentos(cubiertaYCobertura);
        map.put("cubiertacobertura", cubiertaYCobertura);


        String condicionempla = "";
        i = 0;
        for (CondicionEmplazamiento ce : ea.getDescripcionAmbiental().getCondicionEmplazamientoCollection()) {
            if (i > 0) {
                condicionempla = condicionempla + " - ";

            }
            i++;
            condicionempla = condicionempla + " " + ce.getCondicionEmplazamiento();
        }
        System.out.println(">> " + condicionempla);
        condicionempla = cambiarAcentos(condicionempla);
        map.put("emplazamiento", condicionempla);


        // Altitude is used by both lines, and getClass requires it to be non-null.
        map.put("altitud", "" + ea.getDescripcionAmbiental().getAltitud());
        tipoPropiedad.put("altitud", ea.getDescripcionAmbiental().getAltitud().getClass());

        if (ea.getDescripcionAmbiental().getMetodoMedicionAltitud() != null) {
            String Instrumento = ea.getDescripcionAmbiental().getMetodoMedicionAltitud();
            Instrumento = cambiarAcentos(Instrumento);
            map.put("instrumento", Instrumento);
        } else {
            map.put("instrumento", "-");
        }
        if (ea.getDescripcionAmbiental().getMicroforma() != null) {
            String micro = ea.getDescripcionAmbiental().getMicroforma();
            micro = cambiarAcentos(micro);
            map.put("microforma", micro);
        } else {
            map.put("microforma", "-");
        }
        if (ea.getDescripcionAmbiental().getMesoforma() != null) {
            String meso = ea.getDescripcionAmbiental().getMesoforma();
            meso = cambiarAcentos(meso);
            map.put("mesoforma", meso);
        } else {
            map.put("mesoforma", "-");
        }
        if (ea.getDescripcionAmbiental().getMacroforma() != null) {
            String macro = ea.getDescripcionAmbiental().getMacroforma();
            macro = cambiarAcentos(macro);
            map.put("macroforma", macro);
        } else {
            map.put("macroforma", "-");
        }
        if (ea.getDescripcionAmbiental().getObservacionesGeoforma() != null) {
            String obsgeo = ea.getDescripcionAmbiental().getObservacionesGeoforma();
            obsgeo = cambiarAcentos(obsgeo);
            map.put("obsgeoforma", obsgeo);
        } else {
            map.put("obsgeoforma", "Sin Observaciones");
        }
        if (ea.getDescripcionAmbiental().getPendienteGeneralId() != null) {
            String Pendiente = ea.getDescripcionAmbiental().getPendienteGeneralId().getPendienteGeneral();
            Pendiente = cambiarAcentos(Pendiente);
            map.put("pendiente", Pendiente);
        } else {
            map.put("pendiente", "-");
        }
        if (ea.getDescripcionAmbiental().getSuelo() != null) {
            String suelo = ea.getDescripcionAmbiental().getSuelo();
            suelo = cambiarAcentos(suelo);
            map.put("suelo", suelo);
        } else {
            map.put("suelo", "-");
        }
        if (ea.getDescripcionAmbiental().getObservacionesAmbientalEmplazamiento() != null) {
            String obssuelo = ea.getDescripcionAmbiental().getObservacionesAmbientalEmplazamiento();
            obssuelo = cambiarAcentos(obssuelo);
            map.put("obssuelo", obssuelo);
        } else {
            map.put("obssuelo", "Sin Observaciones");
        }
    }

    public void procesarConservacion(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {
        String uso = "";
        int i = 0;
        // Unlike the other lists, items get no leading space, so U1 and U2 give "U1 - U2"; an
        // empty collection gives "".
        for (UsoSuelo u : ea.getConservacion().getUsoSueloCollection()) {

            if (i > 0) {
                uso = uso + " - ";

            }
            i++;
            uso = uso + "" + u.getUsoSuelo();
        }
        System.out.println(">> " + uso);
        uso = cambiarAcentos(uso);
        map.put("usosuelo", uso);

        String alteracion = "";
        i = 0;
        for (TipoAlteracion alte : ea.getConservacion().getTipoAlteracionCollection()) {
            if (i > 0) {
                alteracion = alteracion + " - ";

            }
            i++;
            alteracion = alteracion + "" + alte.getTipoAlteracion();
        }
        System.out.println(">> " + alteracion);
        alteracion = cambiarAcentos(alteracion);
        map.put("alteraciones", alteracion);

        if (ea.getConservacion().getObservacionTipoAlteracion() != null) {
            String obsalteraciones = ea.getConservacion().getObservacionTipoAlteracion();
            obsalteraciones = cambiarAcentos(obsalteraciones);
            map.put("obsalteraciones", obsalteraciones);
        } else {
            map.put("obsalteraciones", "Sin Observaciones");
        }
        if (ea.getConservacion().getTipoMonumentoHistorico() != null) {
            String monumento = ea.getConservacion().getTipoMonumentoHistorico().getTipoMonumentoHistorico();
            monumento = cambiarAcentos(monumento);
            map.put("monumento", monumento);
        } else {
            map.put("monumento", "-");
        }

        // The decree is stored without a null check; a null here reaches crearCopiaYReemplazar and
        // is printed as "-".
        map.put("decreto", ea.getConservacion().getDecreto());

        if (ea.getConservacion().getTipoAreaProtegida() != null) {
            String areaprotegida = ea.getConservacion().getTipoAreaProtegida().getTipoAreaProtegida();
            areaprotegida = cambiarAcentos(areaprotegida);
            map.put("areaprotegida", areaprotegida);
        } else {
            map.put("areaprotegida", "-");
        }
        if (ea.getConservacion().getTipoInstrumentoProteccion() != null) {
            String proteccion = ea.getConservacion().getTipoInstrumentoProteccion().getTipoInstrumentoProteccion();
            proteccion = cambiarAcentos(proteccion);
            map.put("proteccion", proteccion);
        } else {
            map.put("proteccion", "-");
        }
        if (ea.getConservacion().getOtroInstrumentoProteccion() != null) {
            String otraproteccion = ea.getConservacion().getOtroInstrumentoProteccion();
            otraproteccion = cambiarAcentos(otraproteccion);
            map.put("otraproteccion", otraproteccion);
        } else {
            map.put("otraproteccion", "-");
        }
        if (ea.getConservacion().getNombreAreaProtegida() != null) {
            String nombrearea = ea.getConservacion().getNombreAreaProtegida();
            nombrearea = cambiarAcentos(nombrearea);
            map.put("nombrearea", nombrearea);
        } else {
            map.put("nombrearea", "-");
        }
    }

    public void procesarGeorreferenciacion(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {

        String Coordenadas1 = "";
        int i = 0;
        // Each pair is written as " x : y" and joined with " - "; numbers are left as they are,
        // with no accent conversion.
        for (Coordenadas xy : ea.getRepresentacion().getCoordenadasCollection()) {
            String cx = "" + xy.getEjeX();
            String cy = "" + xy.getEjeY();
            if (i > 0) {
                Coordenadas1 = Coordenadas1 + " - ";
            }
            i++;
            Coordenadas1 = Coordenadas1 + " " + cx + " : " + cy;
            System.out.println(">> " + Coordenadas1);
        }
        System.out.println(">> " + Coordenadas1);
        map.put("coordenadas", Coordenadas1);

        if (ea.getLocalizacion().getRegionId() != null) {
            String region = ea.getLocalizacion().getRegionId().getNombre();
            region = cambiarAcentos(region);
            map.put("region", region);
        } else {
            map.put("region", "-");
        }
        if (ea.getLocalizacion().getProvinciaId() != null) {
            String provincia = ea.getLocalizacion().getProvinciaId().getNombre();
            provincia = cambiarAcentos(provincia);
            map.put("provincia", provincia);
        } else {
            map.put("provincia", "-");
        }
        if (ea.getLocalizacion().getComunaId() != null) {
            String comuna = ea.getLocalizacion().getComunaId().getNombre();
            comuna = cambiarAcentos(comuna);
            map.put("comuna", comuna);
        } else {
            map.put("comuna", "-");
        }
        String ciudad = ea.getLocalizacion().getCiudadPueblo();

        if (ciudad != null) {
            ciudad = cambiarAcentos(ciudad);
            map.put("ciudad", ciudad);
        } else {
            map.put("ciudad", "-");
        }
        if (ea.getLocalizacion().getLocalizacionRelativa() != null) {
            String locRela = ea.getLocalizacion().getLocalizacionRelativa();
            locRela = cambiarAcentos(locRela);
            map.put("locRelativa", locRela);
        } else {
            map.put("locRelativa", "-");
        }

        // A null property roll goes into the map unchanged and is shown as "-" by
        // crearCopiaYReemplazar.
        map.put("rol", ea.getLocalizacion().getRolPropiedad());

        if (ea.getLocalizacion().getNombreVia() != null) {
            String nombVia = ea.getLocalizacion().getNombreVia();
            nombVia = cambiarAcentos(nombVia);
            map.put("nombrevia", nombVia);
        } else {
            map.put("nombrevia", "-");
        }
        if (ea.getLocalizacion().getTipoViaId() != null) {
            map.put("via", ea.getLocalizacion().getTipoViaId().getTipoVia());
        } else {
            map.put("via", "-");
        }
        if (ea.getLocalizacion().getNumeracion() != null) {
            map.put("numeracion", "" + ea.getLocalizacion().getNumeracion());
        } else {
            map.put("numeracion", "-");
        }
        if (ea.getRepresentacion().getHusoUtmId() != null) {
            map.put("utm", "Huso " + ea.getRepresentacion().getHusoUtmId().getValor());
        } else {
            map.put("utm", "-");
        }
        if (ea.getRepresentacion().getCriterioSeleccionGeometrica() != null) {
            String criteriosSele = ea.getRepresentacion().getCriterioSeleccionGeometrica();
            criteriosSele = cambiarAcentos(criteriosSele);
            map.put("criteriosSelec", criteriosSele);
        } else {
            map.put("criteriosSelec", "-");
        }
        // The collection must be a List at runtime, or this cast throws ClassCastException.
        List<Coordenadas> coordenadas = (List<Coordenadas>) ea.getRepresentacion().getCoordenadasCollection();
        Double acumN = 0d;
        Double acumE = 0d;
        System.out.println("numero de coordenadas " + coordenadas.size());
        // The centroid is the plain arithmetic mean, with north taken from EjeY and east from
        // EjeX. Points (100, 200) and (300, 400) give E 200.0 and N 300.0. An empty list leaves
        // both at 0.0.
        if (coordenadas != null && !coordenadas.isEmpty()) {

            for (Coordenadas c : coordenadas) {
                acumN += c.getEjeY();
                acumE += c.getEjeX();
            }
            acumN = acumN / coordenadas.size();
            acumE = acumE / coordenadas.size();
        }
        System.out.println("C1 centroideN" + acumN);
        System.out.println("C2 centroideE" + acumE);

        map.put("centroideE", "" + acumE);
        tipoPropiedad.put("centroideE", acumE.getClass());

        map.put("centroideN", "" + acumN);
        tipoPropiedad.put("centroideN", acumN.getClass());

        // The buffer radius must be non-null because of the getClass call.
        map.put("radio", "" + ea.getRepresentacion().getRadioAmortiguacion());
        tipoPropiedad.put("radio", ea.getRepresentacion().getRadioAmortiguacion().getClass());

        if (ea.getRepresentacion().getCriterioBuffer() != null) {
            String criteriosdelRadio = ea.getRepresentacion().getCriterioBuffer();
            criteriosdelRadio = cambiarAcentos(criteriosdelRadio);
            map.put("criteriosdelradio", criteriosdelRadio);
        } else {
            map.put("criteriosdelradio", "-");
        }
        if (ea.getRepresentacion().getCondicionRegistroCoordenadasId() != null) {
            map.put("registro", ea.getRepresentacion().getCondicionRegistroCoordenadasId().getValor());
        } else {
            map.put("registro", "-");
        }

        // There is no else branch, so without a geometry the key is absent, and the template
        // placeholder still prints "-" through crearCopiaYReemplazar.
        if (ea.getRepresentacion().getGeometriaRepresentacionId() != null) {
            map.put("tipoPoligono", ea.getRepresentacion().getGeometriaRepresentacionId().getValor());
        }
    }

    public void procesarRegistrosyFuentes(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {
        String IntervenconCientifica = "";
        int i = 0;
        // Null entries and entries without an intervention type are skipped. Each kept entry
        // becomes " tipo , fuente , responsable , medio , año , organismo , financiamiento / ".
        // Null text fields print as "null", and the funding type must be non-null.
        for (IntervencionCientifica ic : ea.getRegistroFuentes().getIntervencionCientificaCollection()) {
            if (ic != null) {
                if (ic.getTipoIntervencionId() != null) {
                    String ici = ic.getTipoIntervencionId().getIntervencion();
                    String nf = ic.getNombreDeLaFuente();
                    String autor = ic.getResponsable();
                    String mp = ic.getMedioPublicacionEntrega();
                    String anno = "" + ic.getAnnoFuente();
                    String organismo = ic.getNombreOrganismoMandante();
                    String fuent = ic.getTipoProyectoFinanciamientoId().getTipoProyecto();
                    if (i > 0) {
                        IntervenconCientifica = IntervenconCientifica + " - ";
                    }
                    i++;
                    IntervenconCientifica = IntervenconCientifica + " " + ici + " , " + nf + " , " + autor + " , " + mp + " , " + anno + " , " + organismo + " , " + fuent + " / ";
                    System.out.println(">> " + IntervenconCientifica);
                }
            }
        }
        System.out.println(">> " + IntervenconCientifica);
        IntervenconCientifica = cambiarAcentos(IntervenconCientifica);
        map.put("intervenciones", IntervenconCientifica);



        i = 0;
        String OtrasIntervenciones1 = "";
        // Unlike the scientific interventions, entries and their two linked types are read without
        // null checks, so any null here throws and ends the export.
        for (OtrasIntervenciones oi : ea.getRegistroFuentes().getOtrasIntervencionesCollection()) {
            String oin = oi.getTipoOtraIntervencionId().getIntervencion();
            String tit = oi.getNombreDeLaFuente();
            String respon = oi.getResponsable();
            String medioP = oi.getMedioPublicacionEntrega();
            String annoT = "" + oi.getAnnoFuente();
            String nombT = oi.getNombreOrganismoMandante();
            String fuenTT = oi.getTipoOtroProyectoFinanciamientoId().getTipoProyecto();
            if (i > 0) {
                OtrasIntervenciones1 = OtrasIntervenciones1 + " - ";

            }
            i++;
            OtrasIntervenciones1 = OtrasIntervenciones1 + " " + oin + " , " + tit + " , " + respon + " , " + medioP + " , " + annoT + " , " + nombT + " , " + fuenTT + " / ";
            System.out.println(">> " + OtrasIntervenciones1);
        }
        System.out.println(">> " + OtrasIntervenciones1);
        OtrasIntervenciones1 = cambiarAcentos(OtrasIntervenciones1);
        map.put("otras", OtrasIntervenciones1);

        i = 0;
        String RegistroTerrenoGabinete1 = "";
        // Dates are turned into text through string concatenation, so their format is whatever the
        // date type's toString produces, and null gives "null".
        for (RegistroTerrenoGabinete rd : ea.getRegistroFuentes().getRegistroTerrenoGabineteCollection()) {
            String responsableT = rd.getResponsableRegistroTerreno();
            String fechaX = "" + rd.getFechaRegistroTerreno();
            String responsableG = rd.getResponsableRegistroGabinete();
            String fechaG = "" + rd.getFechaRegistroGabinete();
            if (i > 0) {
                RegistroTerrenoGabinete1 = RegistroTerrenoGabinete1 + " - ";

            }
            i++;
            RegistroTerrenoGabinete1 = RegistroTerrenoGabinete1 + " " + responsableT + " , " + fechaX + " , " + responsableG + " , " + fechaG + " / ";
            System.out.println(">> " + RegistroTerrenoGabinete1);
        }
        System.out.println(">> " + RegistroTerrenoGabinete1);
        RegistroTerrenoGabinete1 = cambiarAcentos(RegistroTerrenoGabinete1);
        map.put("registrofuentes", RegistroTerrenoGabinete1);

    }

    public void procesarEvidenciasCulturarles(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {
        int i = 0;
        String evinMuebles = "";
        // Immovable and movable evidence use the same join rule as names: a leading space per item
        // and " - " between items.
        for (EvidenciaInmueble evi : ea.getEvidenciasCulturales().getEvidenciaInmuebleCollection()) {
            if (i > 0) {
                evinMuebles = evinMuebles + " - ";

            }
            i++;
            evinMuebles = evinMuebles + " " + evi.getEvidenciaInmueble();
        }
        System.out.println(">> " + evinMuebles);
        evinMuebles = cambiarAcentos(evinMuebles);
        map.put("inmuebles", evinMuebles);


        if (ea.getEvidenciasCulturales().getObservacionesEvidenciasInmuebles() != null) {
            String obsinMuebles = ea.getEvidenciasCulturales().getObservacionesEvidenciasInmuebles();
            obsinMuebles = cambiarAcentos(obsinMuebles);
            map.put("obsinmuebles", obsinMuebles);
        } else {
            map.put("obsinmuebles", "Sin Observaciones");
        }
        i = 0;
        String evimuebles = "";
        for (EvidenciaMueble evimu : ea.getEvidenciasCulturales().getEvidenciaMuebleCollection()) {
            if (i > 0) {
                evimuebles = evimuebles + " - ";

            }
            i++;
            evimuebles = evimuebles + " " + evimu.getEvidenciaMueble();
        }
        System.out.println(">> " + evimuebles);
        evimuebles = cambiarAcentos(evimuebles);
        map.put("muebles", evimuebles);

        if (ea.getEvidenciasCulturales().getObservacionesEvidenciasMuebles() != null) {
            String obsMuebles = ea.getEvidenciasCulturales().getObservacionesEvidenciasMuebles();
            obsMuebles = cambiarAcentos(obsMuebles);
            map.put("obsmuebles", obsMuebles);
        } else {
            map.put("obsmuebles", "Sin Observaciones");
        }
        if (ea.getEvidenciasCulturales().getTipoColeccion() != null) {
            String colec = ea.getEvidenciasCulturales().getTipoColeccion().getTipoColeccion();
            colec = cambiarAcentos(colec);
            map.put("coleccion", colec);
        } else {
            map.put("coleccion", "-");
        }
        if (ea.getEvidenciasCulturales().getEntidadDepositaria() != null) {
            String entidad = ea.getEvidenciasCulturales().getEntidadDepositaria();
            entidad = cambiarAcentos(entidad);
            map.put("entidad", entidad);
        } else {
            map.put("entidad", "-");
        }
        if (ea.getEvidenciasCulturales().getDescripcionColeccion() != null) {
            String descripcioncolec = ea.getEvidenciasCulturales().getDescripcionColeccion();
            descripcioncolec = cambiarAcentos(descripcioncolec);
            map.put("descripcioncolec", descripcioncolec);
        } else {
            map.put("descripcioncolec", "-");
        }

    }

    public void procesarObtencionCoordenadas(EntidadArqueologica ea, HashMap<String, String> map, HashMap<String, Class> tipoPropiedad) {
        if (ea.getObtencionCoordenadas().getMedioObtencionId() != null) {
            String medio = ea.getObtencionCoordenadas().getMedioObtencionId().getMedio();
            medio = cambiarAcentos(medio);
            map.put("medio", medio);
        } else {
            map.put("medio", "-");
        }
        if (ea.getObtencionCoordenadas().getEspecificarMedioObtencion() != null) {
            String otroMedio = ea.getObtencionCoordenadas().getEspecificarMedioObtencion();
            otroMedio = cambiarAcentos(otroMedio);
            map.put("otromedio", otroMedio);
        } else {
            map.put("otromedio", "-");
        }
        if (ea.getObtencionCoordenadas().getTipoTransformacionDatum() != null) {
            String obtDatum = ea.getObtencionCoordenadas().getTipoTransformacionDatum().getTipoTransformacionDatum();
            obtDatum = cambiarAcentos(obtDatum);
            map.put("datum", obtDatum);
        } else {
            map.put("datum", "-");
        }
        if (ea.getObtencionCoordenadas().getFuenteYCaracteristicas() != null) {
            String caracteristicasD = ea.getObtencionCoordenadas().getFuenteYCaracteristicas();
            caracteristicasD = cambiarAcentos(caracteristicasD);
            map.put("caracteristicas", caracteristicasD);
        } else {
            map.put("caracteristicas", "-");
        }
        if (ea.getObtencionCoordenadas().getModalidadPrecisionId() != null) {
            String Modalidad = ea.getObtencionCoordenadas().getModalidadPrecisionId().getModalidad();
            Modalidad = cambiarAcentos(Modalidad);
            map.put("modalidad", Modalidad);
        } else {
            map.put("modalidad", "-");
        }

        // The only numeric field with a fallback: a null value gives the text "0" and records
        // Double.class so tipoPropiedad still has an entry for metros.
        if (ea.getObtencionCoordenadas().getMetros() != null) {
            map.put("metros", "" + ea.getObtencionCoordenadas().getMetros());
            tipoPropiedad.put("metros", ea.getObtencionCoordenadas().getMetros().getClass());
        } else {
            map.put("metros", "0");
            tipoPropiedad.put("metros", Double.class);
        }
    }

    /**
     * Returns the text between the last "${" on the line and the last "}" after it, or null when
     * there is none. "<td>${nombre}</td>" gives "nombre", while "${a} x }" gives "a} x ".
     * matches() tests the whole line, which readLine has already stripped of terminators.
     */
    public String getNombreClave(String linea) {

        String patron = ".*\\$\\{(.+)\\}.*";

        String victima = linea;
        Pattern pat = Pattern.compile(patron);
        Matcher mat = pat.matcher(victima);
        if (mat.matches()) {
            return mat.group(1);
        } else {
            return null;
        }
    }

    /**
     * Builds the code from the region padded to two digits, the province unpadded and the comuna
     * padded to two. Region 5, province 1, comuna 9 gives "05109". Region only gives "05000", and
     * region plus province gives "05100". A two-digit province lengthens the result: 13, 12, 3
     * gives "131203".
     */
    public static String getCodigoSubdere(EntidadArqueologica ea) {

        Region region = ea.getLocalizacion().getRegionId();
        if (region == null) {
            return "";
        }
        String vRegion = String.valueOf(region.getCodigoRegion());
        if (region.getCodigoRegion() < 10) {
            vRegion = "0" + String.valueOf(region.getCodigoRegion());
        } else {
            vRegion = String.valueOf(region.getCodigoRegion());
        }

        String resultado = vRegion + "000";

        Provincia provincia = ea.getLocalizacion().getProvinciaId();
        if (provincia == null) {
            return resultado;
        }

        String vProvincia = String.valueOf(provincia.getCodigoProvincia());

        resultado = vRegion.concat(vProvincia + "00");

        Comuna comuna = ea.getLocalizacion().getComunaId();
        if (comuna == null) {
            return resultado;
        }

        String vComuna = "";
        if (comuna.getCodigoComuna() < 10) {
            vComuna = "0" + String.valueOf(comuna.getCodigoComuna());
        } else {
            vComuna = String.valueOf(comuna.getCodigoComuna());
        }

        resultado = vRegion.concat(vProvincia.concat(vComuna));
        return resultado;
    }

    /**
     * Replaces the last ${...} on the line, whichever name it holds, keeping the text before and
     * after. "<td>${nombre}</td>" with "X" gives "<td>X</td>". quoteReplacement keeps a $ or
     * backslash in the value literal instead of reading it as a group reference, and a line with
     * no placeholder comes back unchanged.
     */
    public static String reemplazar(String lineaOriginal, String clave, String reemplazo) {

        String patron = "(.*)(\\$\\{.+\\})(.*)";
        String victima = lineaOriginal;
        Pattern pat = Pattern.compile(patron);
        Matcher mat = pat.matcher(victima);
        String resultado = "";

        resultado = mat.replaceAll("$1" + Matcher.quoteReplacement(reemplazo) + "$3");

        return resultado;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    }

    public void procesarImagenes(EntidadArqueologica ea) {
        int imagenesDibujadas = 0;
        int i = 0;
        // Null images, and images without data, are skipped without using a file index, so the
        // files stay numbered reg_0, reg_1 and so on in a row. The stored data must be a byte[] or
        // the cast throws.
        for (Imagen imagen : ea.getEvidenciasCulturales().getImagenCollection()) {
            if (imagen == null) {
                continue;
            }

            Serializable s = imagen.getImagen();
            if (s == null) {
                continue;
            }

            byte[] bytes = (byte[]) s;

            ExportadorImagenes exportador = new ExportadorImagenes();

            exportador.abrir(new File("tmp"), "reg_" + i + ".jpg");

            exportador.escribir(bytes);
            exportador.cerrar();
            this.getClass().getResourceAsStream(
                    "tmp/reg_" + i + ".jpg");

            i++;
            imagenesDibujadas++;
        }
        // Deletes reg_n up to reg_5 so images from an earlier export with more pictures do not
        // reappear. With two images, reg_2 to reg_5 are removed. With more than six images nothing
        // is deleted and the extra files remain.
        for (int z = imagenesDibujadas; z < 6; z++) {
            File f = new File("tmp/reg_" + z + ".jpg");
            f.delete();
            System.out.println("borrando reg_" + z + ".jpg");
        }

    }

    /**
     * Reports whether values are converted to HTML entities before they reach the template.
     */
    public Boolean getPasarTextosAHtml() {
        return pasarTextosAHtml;
    }

    /**
     * Changing this between exports switches both the conversion to entities and their reversal in
     * crearCopiaYReemplazar.
     */
    public void setPasarTextosAHtml(Boolean pasarTextosAHtml) {
        this.pasarTextosAHtml = pasarTextosAHtml;
    }

    /**
     * Copies the fondoReporte.jpg resource from UbicacionRecursos's package into tmp, but only
     * when the file is absent. An updated resource therefore takes effect only after the tmp copy
     * is deleted. java.io.File collapses the doubled slash, so the path is tmp/fondoReporte.jpg.
     */
    private void procesarCabeceras() {
        try {
            File f = new File("tmp//fondoReporte.jpg");
            if (f.exists()) {
                System.out.println("el archivo ya existe, no se escribe");
                return;
            }

            FileOutputStream flt = new FileOutputStream(f);
            InputStream in = UbicacionRecursos.class.getResourceAsStream("fondoReporte.jpg");
            System.out.println("el iput stream " + in);
            // A failed copy is printed and ignored, so the export goes on without a fresh
            // background image.
            UtilidadesArchivos.copyInputStream(in, flt);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
