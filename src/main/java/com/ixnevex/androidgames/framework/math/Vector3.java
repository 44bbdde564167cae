/*
 * Mutable 3D vector whose operations change it in place and return it, so calls chain without
 * creating new objects. add, sub and mul change this vector, never the argument.
 */
package com.ixnevex.androidgames.framework.math;

public class Vector3 {
	public float x, y, z;

	public Vector3(){
	}

	public Vector3(Vector3 other){
		set(other);
	}

	public Vector3(float x, float y, float z){
		set(x, y, z);
	}

	public Vector3 set(Vector3 other){
		return set(other.x, other.y, other.z);
	}

	public Vector3 set(float x, float y, float z){
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3 add(Vector3 other){
		return set(x + other.x, y + other.y, z + other.z);
	}

	public Vector3 sub(Vector3 other){
		return set(x - other.x, y - other.y, z - other.z);
	}

	public Vector3 mul(float scalar){
		return set(x * scalar, y * scalar, z * scalar);
	}
}
