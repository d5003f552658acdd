package com.bribeza.live.event.core

/**
 * 事件模式
 */
enum class LiveEventConfig {
    /**
     * 普通模式，
     * 消息不设粘性
     */
    Normal,

    /**
     * 优先模式，
     * 消息不设粘性，若发送时还没有观察者，消息留给之后第一个带生命周期注册的观察者
     */
    PreferFirstObserver
}
