/*
 * Describes one stat model row with id, plant, user, code, type, value, desc, dataTypeId and an
 * enabled flag; its identity rests only on code plus plantId.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp;

import java.util.Objects;

public class RespPlantStatModel {
  private Long id;
  private boolean enabled;
  private Long plantId;
  private String userId;
  private String code;
  private Long type;
  private String value;
  private String desc;

  private Integer dataTypeId;

  /**
   * Two objects are equal when code and plantId match, with null matching null, whatever id, value
   * or enabled hold; the getClass check means a subclass instance is never equal to one of this
   * class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    RespPlantStatModel that = (RespPlantStatModel) o;
    return Objects.equals(code, that.code) && Objects.equals(plantId, that.plantId);
  }

  public String getCode() {
    return code;
  }

  public Integer getDataTypeId() {
    return dataTypeId;
  }

  public String getDesc() {
    return desc;
  }

  public Long getId() {
    return id;
  }

  public Long getPlantId() {
    return plantId;
  }

  public Long getType() {
    return type;
  }

  public String getUserId() {
    return userId;
  }

  public String getValue() {
    return value;
  }

  /**
   * Hashes the same two fields that equals compares, so changing code or plantId on an object
   * already stored in a HashSet or used as a HashMap key makes it unfindable there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(code, plantId);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDataTypeId(Integer dataTypeId) {
    this.dataTypeId = dataTypeId;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setPlantId(Long plantId) {
    this.plantId = plantId;
  }

  public void setType(Long type) {
    this.type = type;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
