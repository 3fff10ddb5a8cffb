/*
 * Writes the current state of form controls, or of specially encoded strings, into an iText PDF
 * `Document`. `drawLeaf` is the only public entry point. It tests the value's runtime type in a
 * fixed order and hands it to one private `dibujar*` method. Each of those reads the widget's
 * current selection or text and emits question/answer pairs through `ItextUtil.dibujarPregunta`
 * and `ItextUtil.dibujarRespuesta`. `JTable` values are the exception: they are painted through
 * the `Graphics2D` argument instead of being added as document elements. The class has no fields,
 * so a single instance can be reused for any number of calls; values of unrecognized types are
 * only logged to standard output.
 */
package cl.talvorix.arqueo.acciones.exportacionPDF;

import cl.talvorix.arqueo.persistencia.ComponentesCulturales;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.CondicionRegistroCoordenadas;
import cl.talvorix.arqueo.persistencia.EscalaCartografica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.GeometriaRepresentacion;
import cl.talvorix.arqueo.persistencia.HusoUtm;
import cl.talvorix.arqueo.persistencia.MedioObtencion;
import cl.talvorix.arqueo.persistencia.ModalidadPrecision;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.PendienteGeneral;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.PotencialEstratigrafico;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.arqueo.persistencia.TipoAreaProtegida;
import cl.talvorix.arqueo.persistencia.TipoColeccion;
import cl.talvorix.arqueo.persistencia.TipoInstrumentoProteccion;
import cl.talvorix.arqueo.persistencia.TipoMonumentoHistorico;
import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;
import cl.talvorix.arqueo.persistencia.TipoVia;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;
import cl.talvorix.controles.cabeceraPregunta.CabeceraPregunta;
import cl.talvorix.controles.cargaImagen.CargaImagen;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.listaConPrioridad.ListaConPrioridad;
import cl.talvorix.controles.listaSinPrioridad.ListaSinPrioridad;
import cl.talvorix.controles.preguntaDesarrollo.PreguntaDesarrollo;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.agregarEditar.coordenadas.CoordenadasPAET;
import cl.talvorix.custom.paneles.descripcion.ComponentePeriodos;
import cl.talvorix.custom.paneles.descripcionDelEmplazamiento.EtiquetaRecibeDrop;
import cl.talvorix.custom.paneles.localizacion.ComunaProvinciaRegionPanel;

import com.lowagie.text.Document;

import java.awt.Graphics2D;

import javax.swing.JList;
import javax.swing.JTable;

public class DibujaTipoPregunta {

    /**
     * The first matching `instanceof` branch wins, so if one control type extends another, the
     * earlier branch takes it. `attributeValue` must not be null, because `getClass()` is called
     * on it before any check. `g2` is used only by the `JTable` branch; every other branch writes
     * to `document` alone.
     */
    public void drawLeaf(Object attributeValue, Document document, Graphics2D g2) {
        System.out.println(">>> "+attributeValue.getClass());
        if (attributeValue instanceof PreguntaDesarrolloReducida) {
            this.dibujarPreguntaDesarrolloReducida(attributeValue, document);
        } else if (attributeValue instanceof EtiquetaMultilinea) {
            this.dibujarEtiquetaMultilinea(attributeValue, document);
        } else if (attributeValue instanceof String) {
            this.dibujarString(attributeValue, document);
        } else if (attributeValue instanceof PreguntaDesarrollo) {
            this.dibujarPreguntaDesarrollo(attributeValue, document);
        } else if (attributeValue instanceof CuadroTextoPreguntaPequena) {
            this.dibujarCuadroTextoPreguntaPequena(attributeValue, document);
        } else if (attributeValue instanceof JTable) {
            System.out.println("dibujando tabla!!!!!!!!!!!!!!!!!!1");
            this.dibujarTabla(attributeValue, g2, document);
        } else if (attributeValue instanceof CabeceraPregunta) {
            this.dibujarCabeceraPregunta(attributeValue, document);
        } else if (attributeValue instanceof ComboGenericoPreguntaPequena) {
            this.dibujarComboGenericoPreguntaPequena(attributeValue, document);
        } else if (attributeValue instanceof ListaSinPrioridad) {
            this.dibujarListaSinPrioridad(attributeValue, document);
        } else if (attributeValue instanceof ListaConPrioridad) {
            this.dibujarListaConPrioridad(attributeValue, document);
        } else if (attributeValue instanceof ComunaProvinciaRegionPanel) {
            this.dibujarComunaRegion(attributeValue, document);
        } else if (attributeValue instanceof CoordenadasPAET) {
            this.dibujarCoordenadas(attributeValue, document);
        } else if (attributeValue instanceof ComponentePeriodos) {
            this.dibujarPeriodos(attributeValue, document);
        } else if (attributeValue instanceof EtiquetaRecibeDrop) {
            this.dibujarEtiquetaRecibeDrop(attributeValue, document);
        } else if (attributeValue instanceof CargaImagen) {
            this.dibujarCargaImagen(attributeValue, document);
        } else {
            System.out.println(">> no se dibuja la seccion " + attributeValue.getClass());
        }
    }

    /**
     * Draws only when the lower image holder actually has an image set; an empty holder adds
     * nothing to the document, not even a heading.
     */
    private void dibujarCargaImagen(Object attributeValue, Document document) {
        CargaImagen cargaImagen = (CargaImagen) attributeValue;
        if (cargaImagen.getImagenInferior().getImage() != null) {
            ItextUtil.dibujarImagen(cargaImagen, document);
        }
    }

    /**
     * The control's label becomes the question and the text dropped onto its inner label becomes
     * the answer, even when that text is empty.
     */
    private void dibujarEtiquetaRecibeDrop(Object attributeValue, Document document) {
        EtiquetaRecibeDrop etiquetaRecibeDrop = (EtiquetaRecibeDrop) attributeValue;
        ItextUtil.dibujarPregunta(etiquetaRecibeDrop.getLabel(), document);
        ItextUtil.dibujarRespuesta(etiquetaRecibeDrop.getTextoArrastradoLabel().getText(), document);
    }

    /**
     * The "Periodo" heading is always written, even when no box is ticked. After it comes one
     * answer line per ticked checkbox, in this fixed order: actual, histórico, indeterminado,
     * prehispánico, subactual. Several boxes can be ticked, so several answers may follow the one
     * heading.
     */
    private void dibujarPeriodos(Object attributeValue, Document document) {
        ComponentePeriodos cp = (ComponentePeriodos) attributeValue;
        ItextUtil.dibujarPregunta("Periodo", document);
        if (cp.getCheckBoxActual().isSelected()) {
            ItextUtil.dibujarRespuesta(cp.getCheckBoxActual().getText(), document);
        }
        if (cp.getCheckBoxHistorico().isSelected()) {
            ItextUtil.dibujarRespuesta(cp.getCheckBoxHistorico().getText(), document);
        }
        if (cp.getCheckBoxIndeterminado().isSelected()) {
            ItextUtil.dibujarRespuesta(cp.getCheckBoxIndeterminado().getText(), document);
        }
        if (cp.getCheckBoxPrehispanico().isSelected()) {
            ItextUtil.dibujarRespuesta(cp.getCheckBoxPrehispanico().getText(), document);
        }
        if (cp.getCheckBoxSubactual().isSelected()) {
            ItextUtil.dibujarRespuesta(cp.getCheckBoxSubactual().getText(), document);
        }
    }

    /**
     * Writes a fixed heading and then the Este and Norte labels. Each label is followed by the raw
     * text typed in the matching field, which is neither parsed nor checked as a number.
     */
    private void dibujarCoordenadas(Object attributeValue, Document document) {
        CoordenadasPAET cpaet = (CoordenadasPAET) attributeValue;
        ItextUtil.dibujarPregunta("Coordenas Centroide", document);
        ItextUtil.dibujarPregunta("Este", document);
        ItextUtil.dibujarRespuesta(cpaet.getCoordenadaEPreguntaPequena().getCuadroTexto().getText(), document);
        ItextUtil.dibujarPregunta("Norte", document);
        ItextUtil.dibujarRespuesta(cpaet.getCoordenadaNPreguntaPequena().getCuadroTexto().getText(), document);


    }

    /**
     * The output follows the cascade región → provincia → comuna. A level is printed only when
     * every level above it has a selection. For example, if a región is chosen but no provincia,
     * only the región pair is written, and the comuna is skipped even if its combo holds a value.
     * The casts assume each combo holds `Region`, `Provincia` and `Comuna` items respectively.
     */
    private void dibujarComunaRegion(Object attributeValue, Document document) {
        ComunaProvinciaRegionPanel cp = (ComunaProvinciaRegionPanel) attributeValue;
        if (cp.getComboGenericoPreguntaPequena1().getCombobox().getSelectedItem() != null) {
            ItextUtil.dibujarPregunta(cp.getComboGenericoPreguntaPequena1().getText(), document);
            Region tempo = (Region) cp.getComboGenericoPreguntaPequena1().getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getNombre(), document);


            if (cp.getComboGenericoPreguntaPequena2().getCombobox().getSelectedItem() != null) {
                ItextUtil.dibujarPregunta(cp.getComboGenericoPreguntaPequena2().getText(), document);
                Provincia tempo2 = (Provincia) cp.getComboGenericoPreguntaPequena2().getCombobox().getSelectedItem();
                ItextUtil.dibujarRespuesta(tempo2.getNombre(), document);

                if (cp.getComboGenericoPreguntaPequena3().getCombobox().getSelectedItem() != null) {
                    ItextUtil.dibujarPregunta(cp.getComboGenericoPreguntaPequena3().getText(), document);
                    Comuna tempo3 = (Comuna) cp.getComboGenericoPreguntaPequena3().getCombobox().getSelectedItem();
                    ItextUtil.dibujarRespuesta(tempo3.getNombre(), document);
                }

            }

        }
    }

    /**
     * Only the list of selected items is exported, in the order it shows. The class of the first
     * element picks both the heading and the getter for every row. Each remaining element is cast
     * to that same class, so a list mixing types would throw `ClassCastException`. If the first
     * element matches none of the six known classes, nothing is written.
     */
    private void dibujarListaConPrioridad(Object attributeValue, Document document) {
        ListaConPrioridad lsp = (ListaConPrioridad) attributeValue;
        JList lista = lsp.getListaSeleccionadas();

        // This guard is needed because the type checks below read element 0, which does not exist
        // in an empty model.
        if (lista.getModel().getSize() == 0) {
            return;
        }

        if (lista.getModel().getElementAt(0) instanceof TipologiaFuncional) {
            ItextUtil.dibujarPregunta("Tipología funcional preponderante", document);
            for (int i = 0; i < lista.getModel().getSize(); i++) {
                TipologiaFuncional tempo = (TipologiaFuncional) lista.getModel().getElementAt(i);
                ItextUtil.dibujarRespuesta(tempo.getTipologia(), document);
            }
        } else if (lista.getModel().getElementAt(0) instanceof CondicionEmplazamiento) {
            ItextUtil.dibujarPregunta("Condición del emplazamiento", document);
            for (int i = 0; i < lista.getModel().getSize(); i++) {
                CondicionEmplazamiento tempo = (CondicionEmplazamiento) lista.getModel().getElementAt(i);
                ItextUtil.dibujarRespuesta(tempo.getCondicionEmplazamiento(), document);
            }
        } else if (lista.getModel().getElementAt(0) instanceof UsoSuelo) {
            ItextUtil.dibujarPregunta("Usos del suelo", document);
            for (int i = 0; i < lista.getModel().getSize(); i++) {
                UsoSuelo tempo = (UsoSuelo) lista.getModel().getElementAt(i);
                ItextUtil.dibujarRespuesta(tempo.getUsoSuelo(), document);
            }
        } else if (lista.getModel().getElementAt(0) instanceof TipoAlteracion) {
            ItextUtil.dibujarPregunta("Tipos de alteraciones", document);
            for (int i = 0; i < lista.getModel().getSize(); i++) {
                TipoAlteracion tempo = (TipoAlteracion) lista.getModel().getElementAt(i);
                ItextUtil.dibujarRespuesta(tempo.getTipoAlteracion(), document);
            }
        } else if (lista.getModel().getElementAt(0) instanceof EvidenciaInmueble) {
            ItextUtil.dibujarPregunta("Evidencias inmuebles", document);
            for (int i = 0; i < lista.getModel().getSize(); i++) {
                EvidenciaInmueble tempo = (EvidenciaInmueble) lista.getModel().getElementAt(i);
                ItextUtil.dibujarRespuesta(tempo.getEvidenciaInmueble(), document);
            }
        } else if (lista.getModel().getElementAt(0) instanceof EvidenciaMueble) {
            ItextUtil.dibujarPregunta("Evidencias muebles", document);
            for (int i = 0; i < lista.getModel().getSize(); i++) {
                EvidenciaMueble tempo = (EvidenciaMueble) lista.getModel().getElementAt(i);
                ItextUtil.dibujarRespuesta(tempo.getEvidenciaMueble(), document);
            }
        }

    }

    /**
     * Lists of `Nombre` are handed whole, together with the control's label, to
     * `DibujaPdf.dibujarNombres`. Lists of `PeriodoEspecifico` write one answer per element but no
     * question heading. Lists of any other type, and empty lists, write nothing.
     */
    private void dibujarListaSinPrioridad(Object attributeValue, Document documento) {
        ListaSinPrioridad lsp = (ListaSinPrioridad) attributeValue;
        JList lista = lsp.getLista();

        System.out.println("dibujando");

        // The empty-list check must come before `getElementAt(0)`, which has no element to return
        // on an empty model.
        if (lista.getModel().getSize() == 0) {
            return;
        }

        if (lista.getModel().getElementAt(0) instanceof Nombre) {
            DibujaPdf.dibujarNombres(lsp.getEtiqueta(), lista.getModel(), documento);
        } else if (lista.getModel().getElementAt(0) instanceof PeriodoEspecifico) {
            for (int i = 0; i < lista.getModel().getSize(); i++) {
                PeriodoEspecifico tempo = (PeriodoEspecifico) lista.getModel().getElementAt(i);
                ItextUtil.dibujarRespuesta(tempo.getPeriodoEspecifico(), documento);
            }

        }

    }

    /**
     * The question label is always written. The answer comes from whichever getter matches the
     * selected item's class. A null selection fails every `instanceof` test, so in that case only
     * the label appears. An item of an unlisted class behaves the same way.
     */
    private void dibujarComboGenericoPreguntaPequena(Object attributeValue, Document document) {
        ComboGenericoPreguntaPequena cgpp = (ComboGenericoPreguntaPequena) attributeValue;
        ItextUtil.dibujarPregunta(cgpp.getText(), document);
        if (cgpp.getCombobox().getSelectedItem() instanceof PotencialEstratigrafico) {
            PotencialEstratigrafico tempo = (PotencialEstratigrafico) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getPotencial(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof TipoMonumentoHistorico) {
            TipoMonumentoHistorico tempo = (TipoMonumentoHistorico) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getTipoMonumentoHistorico(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof TipoInstrumentoProteccion) {
            TipoInstrumentoProteccion tempo = (TipoInstrumentoProteccion) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getTipoInstrumentoProteccion(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof MedioObtencion) {
            MedioObtencion tempo = (MedioObtencion) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getMedio(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof ModalidadPrecision) {
            ModalidadPrecision tempo = (ModalidadPrecision) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getModalidad(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof ComponentesCulturales) {
            ComponentesCulturales tempo = (ComponentesCulturales) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getComponentes(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof PendienteGeneral) {
            PendienteGeneral tempo = (PendienteGeneral) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getPendienteGeneral(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof TipoAreaProtegida) {
            TipoAreaProtegida tempo = (TipoAreaProtegida) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getTipoAreaProtegida(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof TipoColeccion) {
            TipoColeccion tempo = (TipoColeccion) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getTipoColeccion(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof TipoVia) {
            TipoVia tempo = (TipoVia) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getTipoVia(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof GeometriaRepresentacion) {
            GeometriaRepresentacion tempo = (GeometriaRepresentacion) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getValor(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof HusoUtm) {
            // Unlike the other branches, the value here is converted with `toString()`, so it must
            // be non-null, or a `NullPointerException` escapes.
            HusoUtm tempo = (HusoUtm) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getValor().toString(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof CondicionRegistroCoordenadas) {
            CondicionRegistroCoordenadas tempo = (CondicionRegistroCoordenadas) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getValor(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof TipoTransformacionDatum) {
            TipoTransformacionDatum tempo = (TipoTransformacionDatum) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getTipoTransformacionDatum(), document);
        } else if (cgpp.getCombobox().getSelectedItem() instanceof EscalaCartografica) {
            EscalaCartografica tempo = (EscalaCartografica) cgpp.getCombobox().getSelectedItem();
            ItextUtil.dibujarRespuesta(tempo.getEscala(), document);
        }
    }

    /**
     * Only the title is written; a header contributes no answer line.
     */
    private void dibujarCabeceraPregunta(Object attributeValue, Document document) {
        CabeceraPregunta cp = (CabeceraPregunta) attributeValue;
        ItextUtil.dibujarPregunta(cp.getTitulo(), document);
    }

    /**
     * A spacing element is added to the document first. The table is then painted through `g2`,
     * not added as iText elements, so where it lands depends on how the caller prepared that
     * graphics context.
     */
    private void dibujarTabla(Object attributeValue, Graphics2D g2, Document document) {

        ItextUtil.dibujarEspacio(document);
        JTable jt = (JTable) attributeValue;
        jt.print(g2);

    }

    /**
     * The text is written as the answer even when the field is empty, so the label always has an
     * answer line under it.
     */
    private void dibujarCuadroTextoPreguntaPequena(Object attributeValue, Document document) {
        CuadroTextoPreguntaPequena ctpp = (CuadroTextoPreguntaPequena) attributeValue;
        System.out.println(ctpp.getText() + " " + ctpp.getCuadroTexto().getText());
        ItextUtil.dibujarPregunta(ctpp.getText(), document);
        ItextUtil.dibujarRespuesta(ctpp.getCuadroTexto().getText(), document);
    }

    private void dibujarPreguntaDesarrollo(Object attributeValue, Document document) {
        PreguntaDesarrollo pregunta = (PreguntaDesarrollo) attributeValue;


    }

    /**
     * The string is read as one of four encodings, checked in this order: `#` table, `|`
     * question/answer, `¬` spacing, `*` title. A string that contains both `#` and `|` is
     * therefore treated as a table. A string with none of these markers draws nothing.
     */
    private void dibujarString(Object attributeValue, Document document) throws NumberFormatException {
        String s = (String) attributeValue;

        if (s.contains("#")) {
            // The first two fields are the column count and the header count; the whole array,
            // including those two fields, goes to `drawTable`. For example, "2#1#Nombre#Valor#a#b"
            // gives cols=2 and headers=1. There must be at least two fields, or `ss[1]` is out of
            // range. A non-numeric count throws `NumberFormatException`.
            String[] ss = s.split("#");
            Integer cols = Integer.parseInt(ss[0]);
            Integer headers = Integer.parseInt(ss[1]);
            ItextUtil.drawTable(ss, document, cols, headers);
        } else if (s.contains("|")) {
            // `split` drops trailing empty strings. For example, "Título|" yields one part, so
            // only the question is drawn. "A|B" yields two parts, drawn as a question and an
            // answer. Three or more parts draw nothing.
            String[] ss = s.split("\\|");
            if (ss.length == 1) {
                ItextUtil.dibujarPregunta(ss[0], document);
            } else if (ss.length == 2) {
                ItextUtil.dibujarPregunta(ss[0], document);
                ItextUtil.dibujarRespuesta(ss[1], document);
            }
        } else if (s.contains("¬")) {
            ItextUtil.dibujarEspacio(document);
        } else if (s.contains("*")) {
            // `substring(1)` always drops the first character wherever the `*` actually sits, so
            // the marker is expected to lead. For example, "*Ubicación" becomes "Ubicación".
            String titulo = s.substring(1);
            ItextUtil.dibujarPregunta(titulo, document);
        }
    }

    /**
     * A multi-line label is written as a question only, with no answer under it.
     */
    private void dibujarEtiquetaMultilinea(Object attributeValue, Document document) {
        EtiquetaMultilinea mll = (EtiquetaMultilinea) attributeValue;
        ItextUtil.dibujarPregunta(mll.getText(), document);
    }

    private void dibujarPreguntaDesarrolloReducida(Object attributeValue, Document document) {
    }
}
