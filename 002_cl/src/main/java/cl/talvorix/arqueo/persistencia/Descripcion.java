/*
 * JPA entity for DESCRIPCION rows with a database-generated id, free-text observations, three
 * serialized attachments, period flags, surfaces and several relationships. Removing a Descripcion
 * through the persistence context cascades removal to its PeriodoEspecifico, AdscripcionCultural
 * and Cronologia children. Its link to EntidadArqueologica cascades only persist and merge.
 * Tipologies are linked through the join table DESCRIPCION_TIPOLOGICA, which this side owns.
 * Identity rests solely on idDescripcion, and the lifecycle callbacks print to standard output and
 * bump Arqueo.cuentaDelete on removal.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "DESCRIPCION")
@NamedQueries({
	// Queries are looked up by these names, and callers must bind parameters whose names match the
	// text after each colon; findAll returns every row without filtering.
	@NamedQuery(name = "Descripcion.findAll", query = "SELECT d FROM Descripcion d")
	, @NamedQuery(name = "Descripcion.findByIdDescripcion", query = "SELECT d FROM Descripcion d WHERE d.idDescripcion = :idDescripcion")
	, @NamedQuery(name = "Descripcion.findByObservacionesFuncionalidadContexto", query = "SELECT d FROM Descripcion d WHERE d.observacionesFuncionalidadContexto = :observacionesFuncionalidadContexto")
	, @NamedQuery(name = "Descripcion.findBySuperficieTotalSa", query = "SELECT d FROM Descripcion d WHERE d.superficieTotalSa = :superficieTotalSa")
	, @NamedQuery(name = "Descripcion.findBySuperficieExcabada", query = "SELECT d FROM Descripcion d WHERE d.superficieExcabada = :superficieExcabada")})
public class Descripcion implements Serializable {
	private static final long serialVersionUID = 1L;
	// With IDENTITY the database assigns the id on insert, so it stays null on a new instance
	// until the insert runs.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "ID_DESCRIPCION")
	private Integer idDescripcion;
	@Column(name = "OBSERVACIONES_FUNCIONALIDAD_CONTEXTO")
	private String observacionesFuncionalidadContexto;
	// Attachment LOB column declared with length 20971520 (20 × 1024 × 1024); any Serializable
	// value is accepted here.
	@Lob
	@Column(name = "ADJUNTO_OBSERVACIONES_FC", length = 20971520)
	private Serializable adjuntoObservacionesFc;
	
	@Lob
	@Column(name = "ADJUNTO_OBSERVACIONES_FC2", length = 20971520)
	private Serializable adjuntoObservacionesFc2;

	@Lob
	@Column(name = "ADJUNTO_OBSERVACIONES_FC3", length = 20971520)
	private Serializable adjuntoObservacionesFc3;

	// Boxed Boolean, so null means "not recorded", which is distinct from false; the same holds
	// for the other period flags.
	@Column(name = "PERIODO_INDETERMINADO")
	private Boolean periodoIndeterminado ;
	@Column(name = "PERIODO_PREHISPANICO")
	private Boolean periodoPrehispanico ;
	@Column(name = "PERIODO_HISTORICO")
	private Boolean periodoHistorico ;
	@Column(name = "PERIODO_SUBACTUAL")
	private Boolean periodoSubactual ;
	@Column(name = "PERIODO_ACTUAL")
	private Boolean periodoActual ;	
	
	// Boxed Double, so a missing surface stays null rather than 0.0.
	@Column(name = "SUPERFICIE_TOTAL_SA")
	private Double superficieTotalSa;
	@Column(name = "SUPERFICIE_EXCABADA")
	private Double superficieExcabada;
	
	
	// Owning side of the many-to-many: changes to this collection are what write rows pairing
	// ID_DESCRIPCION with ID_TIPOLOGIA_FUNCIONAL, and with no cascade each TipologiaFuncional must
	// already be persisted.
	@JoinTable(name = "DESCRIPCION_TIPOLOGICA", joinColumns = {
			@JoinColumn(name = "ID_DESCRIPCION", referencedColumnName = "ID_DESCRIPCION")}, inverseJoinColumns = {
					@JoinColumn(name = "ID_TIPOLOGIA_FUNCIONAL", referencedColumnName = "ID_TIPOLOGIA_FUNCIONAL")})
	@ManyToMany
	private Collection<TipologiaFuncional> tipologiaFpCollection;
	
	// Inverse side, mapped by the child's descripcion field: adding to this collection does not
	// set the foreign key, and removing this Descripcion also removes every associated
	// PeriodoEspecifico.
	@OneToMany(mappedBy="descripcion", cascade = CascadeType.REMOVE)
	private Collection<PeriodoEspecifico> periodoEspecificoCollection;
	// No optional=false is given, so this foreign key may be null.
	@JoinColumn(name = "COMPONENTES_CULTURALES_ID", referencedColumnName = "ID_COMPONENTES_CULTURALES")
	@ManyToOne
	private ComponentesCulturales componentesCulturalesId;
	@JoinColumn(name = "POTENCIAL_ESTRATIGRAFICO_ID", referencedColumnName = "ID_POTENCIAL_ESTRATIGRAFICO")
	@ManyToOne
	private PotencialEstratigrafico potencialEstratigraficoId;
	// The foreign key lives on EntidadArqueologica's descripcion field. Persist and merge cascade
	// to it but remove does not, so deleting a Descripcion leaves that entity to be handled
	// separately.
	@OneToOne(optional = false, cascade = { CascadeType.PERSIST,
			CascadeType.MERGE }, mappedBy = "descripcion", targetEntity = EntidadArqueologica.class)
	private EntidadArqueologica entidadArqueologica;
	
	
	// Same cascade rule as the period collection: removing the Descripcion removes each linked
	// AdscripcionCultural.
	@OneToMany(mappedBy = "descripcion",cascade = CascadeType.REMOVE)
	private Collection<AdscripcionCultural> adscripcionCulturalCollection;
	
	// Removing the Descripcion also removes each linked Cronologia.
	@OneToMany(mappedBy = "descripcion",cascade = CascadeType.REMOVE)
	private Collection<Cronologia> cronologiaCollection;
	
	
	/*******************************
	 *		GETTER AND SETTERS
	 *******************************/
	
	public Descripcion() {
	}

	// Sets only the id and leaves every other field and collection null.
	public Descripcion(Integer idDescripcion) {
		this.idDescripcion = idDescripcion;
	}

	public Integer getIdDescripcion() {
		return idDescripcion;
	}

	public void setIdDescripcion(Integer idDescripcion) {
		this.idDescripcion = idDescripcion;
	}

	public String getObservacionesFuncionalidadContexto() {
		return observacionesFuncionalidadContexto;
	}

	public void setObservacionesFuncionalidadContexto(String observacionesFuncionalidadContexto) {
		this.observacionesFuncionalidadContexto = observacionesFuncionalidadContexto;
	}

	public Serializable getAdjuntoObservacionesFc() {
		return adjuntoObservacionesFc;
	}

	public void setAdjuntoObservacionesFc(Serializable adjuntoObservacionesFc) {
		this.adjuntoObservacionesFc = adjuntoObservacionesFc;
	}

	public Double getSuperficieTotalSa() {
		return superficieTotalSa;
	}

	public void setSuperficieTotalSa(Double superficieTotalSa) {
		this.superficieTotalSa = superficieTotalSa;
	}
	
	public Double getSuperficieExcabada() {
		return superficieExcabada;
	}

	public void setSuperficieExcabada(Double superficieExcabada) {
		this.superficieExcabada = superficieExcabada;
	}


	public Collection<TipologiaFuncional> getTipologiaFpCollection() {
		return tipologiaFpCollection;
	}

	public void setTipologiaFpCollection(Collection<TipologiaFuncional> tipologiaFpCollection) {
		this.tipologiaFpCollection = tipologiaFpCollection;
	}

	public Collection<PeriodoEspecifico> getPeriodoEspecificoCollection() {
		return periodoEspecificoCollection;
	}

	// The parameter name differs from the field's, but it assigns periodoEspecificoCollection.
	public void setPeriodoEspecificoCollection(Collection<PeriodoEspecifico> periodoCollection) {
		this.periodoEspecificoCollection = periodoCollection;
	}

	public ComponentesCulturales getComponentesCulturalesId() {
		return componentesCulturalesId;
	}

	public void setComponentesCulturalesId(ComponentesCulturales componentesCulturalesId) {
		this.componentesCulturalesId = componentesCulturalesId;
	}

	public PotencialEstratigrafico getPotencialEstratigraficoId() {
		return potencialEstratigraficoId;
	}

	public void setPotencialEstratigraficoId(PotencialEstratigrafico potencialEstratigraficoId) {
		this.potencialEstratigraficoId = potencialEstratigraficoId;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// The hash depends only on the id, so it is 0 before the insert and changes once the
		// database assigns the id; an instance held in a hash-based collection across that moment
		// will no longer be found under its new hash.
		hash += (idDescripcion != null ? idDescripcion.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof Descripcion)) {
			return false;
		}
		Descripcion other = (Descripcion) object;
		// Equal when both ids are null or both are equal, so two unsaved instances compare equal
		// regardless of their other fields.
		if ((this.idDescripcion == null && other.idDescripcion != null)
				|| (this.idDescripcion != null && !this.idDescripcion.equals(other.idDescripcion))) {
			return false;
		}
		return true;
	}


	@Override
	public String toString() {
		// Only the id is printed, so the collections and linked entities are never read here.
		return "cl.talvorix.arqueo.peristencia.Descripcion[idDescripcion=" + idDescripcion + "]";
	}

	public EntidadArqueologica getEntidadArqueologica() {
		return entidadArqueologica;
	}

	public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
		this.entidadArqueologica = entidadArqueologica;
	}

	public Boolean getPeriodoActual() {
		return periodoActual;
	}

	public void setPeriodoActual(Boolean periodoActual) {
		this.periodoActual = periodoActual;
	}

	public Boolean getPeriodoSubactual() {
		return periodoSubactual;
	}

	public void setPeriodoSubactual(Boolean periodoSubactual) {
		this.periodoSubactual = periodoSubactual;
	}

	public Boolean getPeriodoHistorico() {
		return periodoHistorico;
	}

	public void setPeriodoHistorico(Boolean periodoHistorico) {
		this.periodoHistorico = periodoHistorico;
	}

	public Boolean getPeriodoPrehispanico() {
		return periodoPrehispanico;
	}

	public void setPeriodoPrehispanico(Boolean periodoPrehispanico) {
		this.periodoPrehispanico = periodoPrehispanico;
	}

	public Boolean getPeriodoIndeterminado() {
		return periodoIndeterminado;
	}

	public void setPeriodoIndeterminado(Boolean periodoIndeterminado) {
		this.periodoIndeterminado = periodoIndeterminado;
	}
	
	@PreRemove
	public void antesRemover() {
		// Prints the shared counter and then raises it by one, the same as the other entities'
		// removal callbacks.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
	}

	public Serializable getAdjuntoObservacionesFc2() {
		return adjuntoObservacionesFc2;
	}

	public void setAdjuntoObservacionesFc2(Serializable adjuntoObservacionesFc2) {
		this.adjuntoObservacionesFc2 = adjuntoObservacionesFc2;
	}

	public Serializable getAdjuntoObservacionesFc3() {
		return adjuntoObservacionesFc3;
	}

	public void setAdjuntoObservacionesFc3(Serializable adjuntoObservacionesFc3) {
		this.adjuntoObservacionesFc3 = adjuntoObservacionesFc3;
	}
	
	@PostLoad
	public void postLoad() {
		// Runs after the provider has loaded this entity's state from the database.
		System.out.println(this.getClass() + " cargado!");
	}

	public Collection<AdscripcionCultural> getAdscripcionCulturalCollection() {
		return adscripcionCulturalCollection;
	}

	public void setAdscripcionCulturalCollection(Collection<AdscripcionCultural> adscripcionCulturalCollection) {
		this.adscripcionCulturalCollection = adscripcionCulturalCollection;
	}

	public Collection<Cronologia> getCronologiaCollection() {
		return cronologiaCollection;
	}

	public void setCronologiaCollection(Collection<Cronologia> cronologiaCollection) {
		this.cronologiaCollection = cronologiaCollection;
	}

}
