package com.k2fsa.sherpa.onnx

data class TenVadModelConfig(
  var model: String = "", // ten-vad model path
  var threshold: Float = 0.5F, // speech probability threshold
  var minSilenceDuration: Float = 0.25F, // in seconds
  var minSpeechDuration: Float = 0.25F, // in seconds
  var windowSize: Int = 256, // Number of samples per frame
  var maxSpeechDuration: Float = 5.0F, // Maximum speech duration in seconds
)
