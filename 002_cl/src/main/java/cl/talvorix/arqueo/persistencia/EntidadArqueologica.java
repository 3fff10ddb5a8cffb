/*
 * Maps a row of ENTIDAD_ARQUEOLOGICA as a JPA entity that gathers an archaeological record's
 * parts: description, environment, location, representation, cultural evidence, coordinate source,
 * conservation and sources. It also holds the record's names and comments, and references to a
 * category, a state, a heritage state and two Usuario rows. The provider reads and writes the
 * fields directly, since every mapping annotation sits on a field; the getters and setters only
 * expose them. Persist, merge and remove cascade to the one-to-one parts and to the names, but
 * only removal cascades to comments. Lifecycle callbacks print to standard output after each load
 * and before each removal, and the removal callback also advances a counter held in Arqueo.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
@Table(name = "ENTIDAD_ARQUEOLOGICA")
@NamedQueries({
    // These names are what callers pass to the entity manager. findEntidadesPorId expects :lista
    // bound to a collection of Integer keys. findByIdNacional can return more than one row, since
    // nothing in this mapping makes ID_NACIONAL unique.
    @NamedQuery(name = "EntidadArqueologica.findAll", query = "SELECT e FROM EntidadArqueologica e"),
    @NamedQuery(name = "EntidadArqueologica.findEntidadesPorId", query = "SELECT e FROM EntidadArqueologica e where e.idEntidadArqueologica in (:lista)"),
    @NamedQuery(name = "EntidadArqueologica.findByIdEntidadArqueologica", query = "SELECT e FROM EntidadArqueologica e WHERE e.idEntidadArqueologica = :idEntidadArqueologica"),
    @NamedQuery(name = "EntidadArqueologica.findByIdNacional", query = "SELECT e FROM EntidadArqueologica e WHERE e.idNacional = :idNacional")})
public class EntidadArqueologica implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database identity column assigns the key on insert, so the field stays null on a new
    // instance until the insert is flushed. The Hibernate @Index only names an index on this
    // column for schema generation.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Index(name = "ID_ENTIDAD_ARQUEOLOGICAIx")
    @Column(name = "ID_ENTIDAD_ARQUEOLOGICA")
    private Integer idEntidadArqueologica;
    // Free-text national identifier, the value findByIdNacional compares against.
    @Column(name = "ID_NACIONAL")
    private String idNacional;
    // Each one-to-one part is fetched together with the entity. It is stored through a foreign key
    // in this table that is mapped as non-nullable, so every part must be set before the entity is
    // flushed. Persisting, merging or removing the entity does the same to each part.
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_DESCRIPCION", nullable = false)
    private Descripcion descripcion;
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_DESCRIPCION_AMBIENTAL", nullable = false)
    private DescripcionAmbiental descripcionAmbiental;
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_LOCALIZACION", nullable = false)
    private Localizacion localizacion;
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_REPRESENTACION", nullable = false)
    private Representacion representacion;
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_EVIDENCIAS_CULTURALES", nullable = false)
    private EvidenciasCulturales evidenciasCulturales;
    // This is the inverse side: Nombre.entidadArqueologicaId owns the foreign key, so a name is
    // linked only when that field is set. Adding to this collection alone writes no link, though
    // persist and merge still cascade to the names it holds. The collection loads lazily by
    // default, so it must be read while the persistence context is open.
    @OneToMany(mappedBy = "entidadArqueologicaId", cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    private Collection<Nombre> nombreCollection;
    // Coordinate-source part. It is the side that points to EscalaCartografica, whose
    // obtencionCoordenadasCollection maps the reverse link.
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_OBTENCION_COORDENADAS", nullable = false)
    private ObtencionCoordenadas obtencionCoordenadas;
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_CONSERVACION", nullable = false)
    private Conservacion conservacion;
    @OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ID_REGISTRO_FUENTES", nullable = false)
    private RegistroFuentes registroFuentes;
    // Many-to-one references load eagerly by JPA default and have no cascade. The Categoria,
    // Estado and the other referenced rows must therefore already be stored when this entity is
    // saved.
    @JoinColumn(name = "CATEGORIA_ID", referencedColumnName = "ID_CATEGORIA")
    @ManyToOne
    private Categoria categoriaId;
    @JoinColumn(name = "ESTADO_ID", referencedColumnName = "ID_ESTADO")
    @ManyToOne
    private Estado estadoId;
    // The archaeologist and the geographer are two separate foreign keys into the same user table.
    // One Usuario can hold both roles on a record.
    @JoinColumn(name = "ARQUEOLOGO_ID", referencedColumnName = "ID_USUARIO")
    @ManyToOne
    private Usuario arqueologo;
    @JoinColumn(name = "GEOGRAFO_ID", referencedColumnName = "ID_USUARIO")
    @ManyToOne
    private Usuario geografo;
    // Only removal cascades: deleting the entity deletes its Comentario rows, but new comments
    // must be persisted on their own. The link itself is owned by Comentario.entidadArqueologica.
    @OneToMany(mappedBy = "entidadArqueologica", cascade = CascadeType.REMOVE)
    private Collection<Comentario> comentarioCollection;
    // EstadoPatrimonio.entidadArqueologicaCollection maps the reverse of this reference, but only
    // this field writes ESTADO_PATRIMONIO_ID.
    @JoinColumn(name = "ESTADO_PATRIMONIO_ID", referencedColumnName = "ID_ESTADO_PATRIMONIO")
    @ManyToOne
    private EstadoPatrimonio estadoPatrimonioId;
    // TemporalType.DATE keeps only the calendar date, so any time of day set on these Date values
    // is lost on the round trip through the database.
    @Column(name = "FECHA_IMPORTACION")
    @Temporal(TemporalType.DATE)
    private Date fechaImportacion;
    @Column(name = "FECHA_INGRESO")
    @Temporal(TemporalType.DATE)
    private Date fechaIngreso;

    @Column(name = "CODIGO_INGRESO")
    private String codigoIngreso;
    @Column(name = "REMITENTE")
    private String remitente;
    @Column(name = "EMAIL")
    private String email;
    @Column(name = "CORRELATIVO_INGRESO")
    private Integer correlativoIngreso;
    // Boolean wrapper, so this column can read back as null as well as true or false.
    @Column(name = "PLANTILLA")
    private Boolean plantilla;
    @Column(name = "CORRELATIVO_REGISTRO")
    private Integer correlativoRegistro;
    // The false default applies only to instances built in Java. When BORRADO is NULL in the row,
    // loading overwrites the field with null, so code reading it must allow for null.
    @Column(name = "BORRADO")
    private Boolean borrado = false;
    @Column(name = "NOMBRE_PROYECTO")
    private String nombreProyecto;
    // The explicit null gives three states: null until a decision is recorded, then true or false.
    // The archaeologist's approval below works the same way.
    @Column(name = "APROBADO_GEOGRAFO")
    private Boolean aprobadoGeografo = null;
    @Column(name = "APROBADO_ARQUEOLOGO")
    private Boolean aprobadoArqueologo = null;
    
    
    
    // No-argument constructor the JPA provider uses to build instances for loaded rows.
    public EntidadArqueologica() {
    }

    // Builds an instance that carries only the key, which is enough for equals and hashCode to
    // match a stored row with that id. Every other field keeps its initializer.
    public EntidadArqueologica(Integer idEntidadArqueologica) {
        this.idEntidadArqueologica = idEntidadArqueologica;
    }

    public Integer getIdEntidadArqueologica() {
        return idEntidadArqueologica;
    }

    public void setIdEntidadArqueologica(Integer idEntidadArqueologica) {
        this.idEntidadArqueologica = idEntidadArqueologica;
    }

    public String getIdNacional() {
        return idNacional;
    }

    public void setIdNacional(String idNacional) {
        this.idNacional = idNacional;
    }

    public Descripcion getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(Descripcion descripcion) {
        this.descripcion = descripcion;
    }

    public Collection<Nombre> getNombreCollection() {
        return nombreCollection;
    }

    public void setNombreCollection(Collection<Nombre> nombreCollection) {
        this.nombreCollection = nombreCollection;
    }

    public Categoria getCategoriaId() {
        return categoriaId;
    }

    public void setCategoriaId(Categoria categoriaId) {
        this.categoriaId = categoriaId;
    }

    public Estado getEstadoId() {
        return estadoId;
    }

    public void setEstadoId(Estado estadoId) {
        this.estadoId = estadoId;
    }

    // Hashes on the key alone: id 42 gives 42, and no id gives 0. The hash therefore changes once
    // the identity insert assigns the key, so add new instances to hash-based collections only
    // after they have been persisted.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idEntidadArqueologica != null ? idEntidadArqueologica.hashCode() : 0);
        return hash;
    }

    // Compares keys only, so two instances with id 7 are equal whatever their other fields hold.
    // Two instances whose keys are both null are also equal. A null argument fails the instanceof
    // test and returns false.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof EntidadArqueologica)) {
            return false;
        }
        EntidadArqueologica other = (EntidadArqueologica) object;
        if ((this.idEntidadArqueologica == null && other.idEntidadArqueologica != null) || (this.idEntidadArqueologica != null && !this.idEntidadArqueologica.equals(other.idEntidadArqueologica))) {
            return false;
        }
        return true;
    }

    // Shows only a fixed label and the key, for example ending in [idEntidadArqueologica=5], so it
    // touches none of the lazy collections.
    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.EntidadArqueologica[idEntidadArqueologica=" + idEntidadArqueologica + "]";
    }

    public DescripcionAmbiental getDescripcionAmbiental() {
        return descripcionAmbiental;
    }

    public void setDescripcionAmbiental(DescripcionAmbiental descripcionAmbiental) {
        this.descripcionAmbiental = descripcionAmbiental;
    }

    public Localizacion getLocalizacion() {
        return localizacion;
    }

    public void setLocalizacion(Localizacion localizacion) {
        this.localizacion = localizacion;
    }

    public Representacion getRepresentacion() {
        return representacion;
    }

    public void setRepresentacion(Representacion representacion) {
        this.representacion = representacion;
    }

    public ObtencionCoordenadas getObtencionCoordenadas() {
        return obtencionCoordenadas;
    }

    public void setObtencionCoordenadas(ObtencionCoordenadas obtencionCoordenadas) {
        this.obtencionCoordenadas = obtencionCoordenadas;
    }

    public EvidenciasCulturales getEvidenciasCulturales() {
        return evidenciasCulturales;
    }

    public void setEvidenciasCulturales(EvidenciasCulturales evidenciasCulturales) {
        this.evidenciasCulturales = evidenciasCulturales;
    }

    public Conservacion getConservacion() {
        return conservacion;
    }

    public void setConservacion(Conservacion conservacion) {
        this.conservacion = conservacion;
    }

    public RegistroFuentes getRegistroFuentes() {
        return registroFuentes;
    }

    public void setRegistroFuentes(RegistroFuentes registroFuentes) {
        this.registroFuentes = registroFuentes;
    }

    public Usuario getArqueologo() {
        return arqueologo;
    }

    public void setArqueologo(Usuario arqueologo) {
        this.arqueologo = arqueologo;
    }

    public Usuario getGeografo() {
        return geografo;
    }

    public void setGeografo(Usuario geografo) {
        this.geografo = geografo;
    }

    // The provider calls this before a remove, including a remove reached by cascade. It prints
    // the current value of Arqueo.cuentaDelete and then increments it: with the counter at 3 the
    // output begins "3preremove de class" and the counter becomes 4. The other entities here that
    // have this callback advance the same counter.
    @PreRemove
    public void antesRemover(){
        System.out.println((Arqueo.cuentaDelete++)+"preremove de "+ getClass());
    }

    public Collection<Comentario> getComentarioCollection() {
        return comentarioCollection;
    }

    public void setComentarioCollection(Collection<Comentario> comentarioCollection) {
        this.comentarioCollection = comentarioCollection;
    }

    public EstadoPatrimonio getEstadoPatrimonioId() {
        return estadoPatrimonioId;
    }

    public void setEstadoPatrimonioId(EstadoPatrimonio estadoPatrimonioId) {
        this.estadoPatrimonioId = estadoPatrimonioId;
    }

    public Date getFechaImportacion() {
        return fechaImportacion;
    }

    public void setFechaImportacion(Date fechaImportacion) {
        this.fechaImportacion = fechaImportacion;
    }

    public Date getFechaIngreso() {
        return fechaIngreso;
    }

    public void setFechaIngreso(Date fechaIngreso) {
        this.fechaIngreso = fechaIngreso;
    }

    public String getCodigoIngreso() {
        return codigoIngreso;
    }

    public void setCodigoIngreso(String codigoIngreso) {
        this.codigoIngreso = codigoIngreso;
    }

    public String getRemitente() {
        return remitente;
    }

    public void setRemitente(String remitente) {
        this.remitente = remitente;
    }

    public Integer getCorrelativoIngreso() {
        return correlativoIngreso;
    }

    public void setCorrelativoIngreso(Integer correlativoIngreso) {
        this.correlativoIngreso = correlativoIngreso;
    }

    public Boolean getPlantilla() {
        return plantilla;
    }

    public void setPlantilla(Boolean plantilla) {
        this.plantilla = plantilla;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getCorrelativoRegistro() {
        return correlativoRegistro;
    }

    public void setCorrelativoRegistro(Integer correlativoRegistro) {
        this.correlativoRegistro = correlativoRegistro;
    }

    // Runs once the row's state, including the eager one-to-one parts, has been loaded. It only
    // logs the class name and changes nothing.
    @PostLoad
    public void postLoad(){
        System.out.println(getClass()+" cargado!");
    }

    public Boolean getBorrado() {
        return borrado;
    }

    public void setBorrado(Boolean borrado) {
        this.borrado = borrado;
    }

    public String getNombreProyecto() {
        return nombreProyecto;
    }

    public void setNombreProyecto(String nombreProyecto) {
        this.nombreProyecto = nombreProyecto;
    }

    public Boolean getAprobadoGeografo() {
        return aprobadoGeografo;
    }

    public void setAprobadoGeografo(Boolean aprobadoGeografo) {
        this.aprobadoGeografo = aprobadoGeografo;
    }

    public Boolean getAprobadoArqueologo() {
        return aprobadoArqueologo;
    }

    public void setAprobadoArqueologo(Boolean aprobadoArqueologo) {
        this.aprobadoArqueologo = aprobadoArqueologo;
    }
    
    
}
