package app.home.post.adapter

/** A grid cell's tap, with the cell's position. */
class PositionClickHandler(@JvmField val listener: OnClick<Int>)
