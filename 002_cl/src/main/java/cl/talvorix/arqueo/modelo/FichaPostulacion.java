/*
 * Holds one application record: a curriculum, a business idea, metadata and a list of test
 * answers. The constructor builds every part, so the getters on a new instance never return null.
 * The setters replace a whole part by reference, and the caller keeps sharing the object it passed
 * in.
 */
package cl.talvorix.arqueo.modelo;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.modelo.curriculum.Curriculum;
import cl.talvorix.arqueo.modelo.curriculum.Parametro;
import cl.talvorix.arqueo.modelo.ideaDeNegocio.IdeaDeNegocio;
import cl.talvorix.arqueo.modelo.metadata.Metadata;
import cl.talvorix.arqueo.modelo.respuestas.RespuestaAlternativa;

import java.util.Vector;

public class FichaPostulacion {
	private Vector<RespuestaAlternativa> respuestasTest;
	private Curriculum curriculum;
	private IdeaDeNegocio ideaDeNegocio;
	private Metadata metadata;
	
	public FichaPostulacion(){
		curriculum		= new Curriculum();
		ideaDeNegocio	= new IdeaDeNegocio();
		metadata		= new Metadata();
		
		respuestasTest = new Vector<RespuestaAlternativa>();
		// Pre-fills 55 answers with one-based question numbers, so index 0 is question 1 and index
		// 54 is question 55. Each answer gets its own new Parametro named SELECCIONE_UNA_OPCION,
		// so no two answers share one selection object.
		for (int i=0; i<55; i++){
			RespuestaAlternativa ra = new RespuestaAlternativa();
			ra.setPregunta(i+1);
			Parametro p = new Parametro();
			p.setNombre(Constantes.SELECCIONE_UNA_OPCION);
			ra.setAlternativaSeleccionada(p);
			respuestasTest.add(ra);
		}
	}
	
	public Vector<RespuestaAlternativa> getRespuestasTest() {
		return respuestasTest;
	}
	public void setRespuestasTest(Vector<RespuestaAlternativa> respuestasTest) {
		this.respuestasTest = respuestasTest;
	}
	public Curriculum getCurriculum() {
		return curriculum;
	}
	public void setCurriculum(Curriculum curriculum) {
		this.curriculum = curriculum;
	}
	public IdeaDeNegocio getIdeaDeNegocio() {
		return ideaDeNegocio;
	}
	public void setIdeaDeNegocio(IdeaDeNegocio ideaDeNegocio) {
		this.ideaDeNegocio = ideaDeNegocio;
	}
	public Metadata getMetadata() {
		return metadata;
	}
	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}
	
	
}
