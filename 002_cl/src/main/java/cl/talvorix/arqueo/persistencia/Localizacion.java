/*
 * Maps rows of LOCALIZACION: ciudadPueblo, localizacionRelativa, rolPropiedad, nombreVia,
 * numeracion, three large serialized attachments, and many-to-one links to Comuna, Provincia,
 * Region and TipoVia rows. The link to EntidadArqueologica is one-to-one and mapped by that
 * entity's localizacion field, which holds the key. Persist and merge on a Localizacion carry
 * through to that entity, while removal does not. Named JPQL queries filter by id and by five
 * plain columns. Identity rests on the generated id, and load and pre-removal callbacks print
 * diagnostics, the latter advancing the counter kept on Arqueo.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

/**
 * Esta es la entidad de localizacion
 * 
 */
@Entity
@Table(name = "LOCALIZACION")
@NamedQueries({
    // Each query binds one named parameter of the field's type; findByNumeracion, for instance,
    // expects an Integer. None filter on the attachments or on the linked rows.
    @NamedQuery(name = "Localizacion.findAll", query = "SELECT l FROM Localizacion l"),
    @NamedQuery(name = "Localizacion.findByIdLocalizacion", query = "SELECT l FROM Localizacion l WHERE l.idLocalizacion = :idLocalizacion"),
    @NamedQuery(name = "Localizacion.findByCiudadPueblo", query = "SELECT l FROM Localizacion l WHERE l.ciudadPueblo = :ciudadPueblo"),
    @NamedQuery(name = "Localizacion.findByLocalizacionRelativa", query = "SELECT l FROM Localizacion l WHERE l.localizacionRelativa = :localizacionRelativa"),
    @NamedQuery(name = "Localizacion.findByRolPropiedad", query = "SELECT l FROM Localizacion l WHERE l.rolPropiedad = :rolPropiedad"),
    @NamedQuery(name = "Localizacion.findByNombreVia", query = "SELECT l FROM Localizacion l WHERE l.nombreVia = :nombreVia"),
    @NamedQuery(name = "Localizacion.findByNumeracion", query = "SELECT l FROM Localizacion l WHERE l.numeracion = :numeracion")})
public class Localizacion implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_LOCALIZACION")
    private Integer idLocalizacion;
    @Column(name = "CIUDAD_PUEBLO")
    private String ciudadPueblo;
    @Column(name = "LOCALIZACION_RELATIVA")
    private String localizacionRelativa;
    // @Lob on a Serializable makes the provider store the object in serialized binary form. The
    // length is the column size given to schema generation. As a basic attribute without a fetch
    // setting, it is read along with the rest of the row.
    @Lob
    @Column(name = "ADJUNTO_ESQUICIO_REFERENCIA", length = 20971520)
    private Serializable adjuntoEsquicioReferencia;
    //Otros dos campos lob para los archivos adjuntos
    @Lob
    @Column(name = "ADJUNTO_ESQUICIO_REFERENCIA2", length = 20971520)
    private Serializable adjuntoEsquicioReferencia2;
    // Same mapping as the first attachment column. The getters and setters for the second and
    // third attachments sit near the end of the class.
    @Lob
    @Column(name = "ADJUNTO_ESQUICIO_REFERENCIA3", length = 20971520)
    private Serializable adjuntoEsquicioReferencia3;
    @Column(name = "ROL_PROPIEDAD")
    private String rolPropiedad;
    @Column(name = "NOMBRE_VIA")
    private String nombreVia;
    // An Integer rather than a String, so findByNumeracion matches whole numbers only, and null
    // means no number stored.
    @Column(name = "NUMERACION")
    private Integer numeracion;
    // Owning side for COMUNA_ID. Comuna, Provincia and Region are set independently, and nothing
    // in this class checks that they agree with one another.
    @JoinColumn(name = "COMUNA_ID", referencedColumnName = "ID_COMUNA")
    @ManyToOne
    private Comuna comunaId;
    @JoinColumn(name = "PROVINCIA_ID", referencedColumnName = "ID_PROVINCIA")
    @ManyToOne
    private Provincia provinciaId;
    @JoinColumn(name = "REGION_ID", referencedColumnName = "ID_REGION")
    @ManyToOne
    private Region regionId;
    // Owning side for TIPO_VIA_ID. Without cascade, the TipoVia must already exist in the database
    // when this row is flushed.
    @JoinColumn(name = "TIPO_VIA_ID", referencedColumnName = "ID_TIPO_VIA")
    @ManyToOne
    private TipoVia tipoViaId;
    // optional = false declares the related entity required. Because mappedBy places the key on
    // EntidadArqueologica, its localizacion field must point back here for the link to be saved;
    // setting only this field writes nothing. REMOVE is not in the cascade list, so deleting a
    // Localizacion leaves the entity in place.
    @OneToOne(optional = false, cascade = {CascadeType.PERSIST, CascadeType.MERGE},
    mappedBy = "localizacion", targetEntity = EntidadArqueologica.class)
    //Esta debe tener los atributos Persist y Merge.
    private EntidadArqueologica entidadArqueologica;

    public Localizacion() {
    }

    public Localizacion(Integer idLocalizacion) {
        this.idLocalizacion = idLocalizacion;
    }

    public Integer getIdLocalizacion() {
        return idLocalizacion;
    }

    public void setIdLocalizacion(Integer idLocalizacion) {
        this.idLocalizacion = idLocalizacion;
    }

    public String getCiudadPueblo() {
        return ciudadPueblo;
    }

    public void setCiudadPueblo(String ciudadPueblo) {
        this.ciudadPueblo = ciudadPueblo;
    }

    public String getLocalizacionRelativa() {
        return localizacionRelativa;
    }

    public void setLocalizacionRelativa(String localizacionRelativa) {
        this.localizacionRelativa = localizacionRelativa;
    }

    public Serializable getAdjuntoEsquicioReferencia() {
        return adjuntoEsquicioReferencia;
    }

    public void setAdjuntoEsquicioReferencia(Serializable adjuntoEsquicioReferencia) {
        this.adjuntoEsquicioReferencia = adjuntoEsquicioReferencia;
    }

    public String getRolPropiedad() {
        return rolPropiedad;
    }

    public void setRolPropiedad(String rolPropiedad) {
        this.rolPropiedad = rolPropiedad;
    }

    public String getNombreVia() {
        return nombreVia;
    }

    public void setNombreVia(String nombreVia) {
        this.nombreVia = nombreVia;
    }

    public Integer getNumeracion() {
        return numeracion;
    }

    public void setNumeracion(Integer numeracion) {
        this.numeracion = numeracion;
    }

    public Comuna getComunaId() {
        return comunaId;
    }

    public void setComunaId(Comuna comunaId) {
        this.comunaId = comunaId;
    }

    public TipoVia getTipoViaId() {
        return tipoViaId;
    }

    public void setTipoViaId(TipoVia tipoViaId) {
        this.tipoViaId = tipoViaId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The result is the id's own value, e.g. 40 for id 40, and 0 before the insert assigns
        // one.
        hash += (idLocalizacion != null ? idLocalizacion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Localizacion)) {
            return false;
        }
        Localizacion other = (Localizacion) object;
        // Equal when both ids are null or both hold the same number. A Localizacion with id 40
        // equals any other instance with id 40, whatever its attachments hold.
        if ((this.idLocalizacion == null && other.idLocalizacion != null) || (this.idLocalizacion != null && !this.idLocalizacion.equals(other.idLocalizacion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id is printed, so the attachments are never deserialized just to build this
        // text.
        return "cl.talvorix.arqueo.peristencia.Localizacion[idLocalizacion=" + idLocalizacion + "]";
    }

    public EntidadArqueologica getEntidadArqueologica() {
        return entidadArqueologica;
    }

    public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
        this.entidadArqueologica = entidadArqueologica;
    }

    public Provincia getProvinciaId() {
        return provinciaId;
    }

    public void setProvinciaId(Provincia provinciaId) {
        this.provinciaId = provinciaId;
    }

    public Region getRegionId() {
        return regionId;
    }

    public void setRegionId(Region regionId) {
        this.regionId = regionId;
    }
    
        /**
     * Método para saber qué entidad se está borrando
     * USAR SÓLO PARA DEPURACIÓN!
     */
    @PreRemove
    public void antesRemover() {
		// Runs before the provider removes the row. The current counter value is printed first and
		// then the counter goes up by one, which numbers removals across all entities sharing it.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " +  
				this.getClass());
    }  

    public Serializable getAdjuntoEsquicioReferencia2() {
        return adjuntoEsquicioReferencia2;
    }

    public void setAdjuntoEsquicioReferencia2(Serializable adjuntoEsquicioReferencia2) {
        this.adjuntoEsquicioReferencia2 = adjuntoEsquicioReferencia2;
    }

    public Serializable getAdjuntoEsquicioReferencia3() {
        return adjuntoEsquicioReferencia3;
    }

    public void setAdjuntoEsquicioReferencia3(Serializable adjuntoEsquicioReferencia3) {
        this.adjuntoEsquicioReferencia3 = adjuntoEsquicioReferencia3;
    }
    @PostLoad
    public void postLoad() {
		// Runs after the row is loaded or refreshed. With eager basic fetching, the attachment
		// columns have already been read by this point.
		System.out.println(this.getClass() + " cargado!");
    }
    
}
